/*
 * Binds a trip and a loading flag to the trip details screen and forwards both to an included
 * summary binding. Setters and observed-field callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose bits
 * are set, deriving the purpose label, colours and icon from the trip's purpose type. Bit 0x1
 * marks a new or wholly changed trip, 0x4 the loading flag, 0x8 one observed trip field and 0x10 a
 * full invalidation. The included binding is executed at the end of every pass and counts toward
 * pending work.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripItem;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import purpose.PurposeItem;

public class TripDetailsBindingImpl extends TripDetailsBinding {

    /**
     * The view_trip_summary layout, included under slot 1, goes into slot 7 of the 11-slot array
     * that mapBindings fills.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views reached only by id go to slots 8, 9 and 10, which the super call casts to the
     * CardView, ComposeView and LoaderAnimationView.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any bind runs.
     */
    private long dirtyFlags = -1L;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[]{"view_trip_summary"}, new int[]{7},
                new int[]{R.layout.view_trip_summary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_layout, 8);
        sViewsWithIds.put(R.id.driving_performance, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }

    public TripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills the 11-slot array using INCLUDES and
        // sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, sViewsWithIds));
    }
    private TripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the trip and 1 for the header binding,
        // matching the cases in onFieldChange. Views are passed by slot index, so this order must
        // match the parent constructor's parameters.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ComposeView) bindings[9]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (LoaderAnimationView) bindings[10]
            , (TripSummaryBinding) bindings[7]
            , (CardView) bindings[8]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            );
        // These tags served only to locate the views during mapping and are cleared once the
        // references are held.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Makes rebind requests raised by the included binding go through this one.
        setContainedBinding(this.headerBinding);
        this.subtitleText.setTag(null);
        this.footerLayout.setTag(null);
        this.iconImage.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty with 0x10 and schedules the first bind, which is also the pass
        // that sets the header's flagged state.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any id other than loading and tripSummary. A null loading value cannot
        // be unboxed by the cast and throws NullPointerException.
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.loading == variableId) {
            setLoading((boolean) variable);
        }
        else if (com.oblazo.zenefleet.BR.tripSummary == variableId) {
            setTripSummary((TripItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the trip registered by setTripSummary and slot 1 the header binding; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onTripChanged((TripItem) object, fieldId);
            case 1 :
                return onHeaderChanged((TripSummaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTripChanged(TripItem TripChangeTrigger, int fieldId) {
        // Field id 0 signals that the whole trip changed, so 0x1 reruns the message and purpose
        // updates and passes the trip to the header again.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // This field raises only 0x8, which refreshes the purpose label, colours and icon but
        // leaves the trip message and the header untouched. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == 113) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(TripSummaryBinding HeaderChangeTrigger, int fieldId) {
        // A whole-object change in the header raises 0x2 and returns true, so a pass runs and ends
        // with executeBindingsOn for the header.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean IsLoading) {
        // Only 0x4 is raised, so the next pass updates the header's busy state and the footer
        // visibility and skips the trip-derived views. Example: true makes the footer GONE.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setTripSummary(TripItem TripSummary) {
        // Registering in slot 0 moves change listening from any previous trip to this one, so its
        // later field changes arrive at onTripChanged; a null trip clears the registration.
        updateRegistration(0, TripSummary);
        this.mTripSummary = TripSummary;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // raises its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TripItem tripSummary = this.mTripSummary;
        boolean isLoading = this.mIsLoading;
        String purposeName = null;
        java.lang.String label = null;
        int labelColor = 0;
        int tripMessageVisibility = 0;
        int footerVisibility = 0;
        java.lang.String tripMessage = null;
        int purposeBgColor = 0;
        android.content.res.ColorStateList purposeIconTint = null;
        android.graphics.drawable.Drawable preedBoostIcon = null;

        // 0x19 covers a new trip, the observed purpose field and full invalidation. With a null
        // trip, purposeName stays null and is still passed to every PurposeItem lookup.
        if ((dirtyFlags & 0x19L) != 0) {
                // The message is read only for 0x11. When just 0x8 is set, tripMessage stays null,
                // but the 0x11 write-out below is skipped too, so the title is not cleared.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (tripSummary != null) {
                        tripMessage = tripSummary.getPersonalTripMessage();
                    }
                    boolean tripMessageNotNull = false;
                    tripMessageNotNull = tripMessage != null;
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (tripMessageNotNull) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                        // Example: a trip whose personal message is null hides contentLayout with
                        // GONE; any non-null message, even an empty one, shows it.
                        tripMessageVisibility = tripMessageNotNull ? View.VISIBLE : View.GONE;
                }
                if (tripSummary != null) {
                    purposeName = tripSummary.getPurposeType();
                }
            // All five lookups take the root view's Context and the same purpose name read just
            // above.
            purposeIconTint = PurposeItem.getIconTint(getRoot().getContext(), purposeName);
            purposeBgColor = PurposeItem.getBackgroundColor(getRoot().getContext(), purposeName);
            label = PurposeItem.getLabelText(getRoot().getContext(), purposeName);
            preedBoostIcon = PurposeItem.getIconDrawable(getRoot().getContext(), purposeName);
            labelColor = PurposeItem.getLabelColor(getRoot().getContext(), purposeName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
                footerVisibility = isLoading ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, tripMessage);
            this.contentLayout.setVisibility(tripMessageVisibility);
            // The header receives the trip only under 0x11, so a change that raises only 0x8 does
            // not hand it over again.
            this.headerBinding.setTrip(tripSummary);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                this.headerBinding.setBusy(isLoading);
            this.footerLayout.setVisibility(footerVisibility);
        }
        // Runs only under 0x10, that is on the first bind and after each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
                this.headerBinding.setFlagged(true);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, label);
            this.subtitleText.setTextColor(labelColor);
            // Tint lists on views need API 21, so below that the background and image tints are
            // skipped while the text, its colour and the drawable still apply.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.footerLayout.setBackgroundTintList(Converters.convertColorToColorStateList(purposeBgColor));
            }
                ImageViewBindingAdapter.setImageDrawable(this.iconImage, preedBoostIcon);
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
            this.iconImage.setImageTintList(purposeIconTint);
        }
            }
        // Runs every pass so the header applies what it was just given now, rather than waiting
        // for its own scheduled rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, replaces any pending bits with 0x10, which alone selects every
            // block in executeBindings because each mask includes it.
            this.dirtyFlags = 0x10L;
        }
        // The header is invalidated as well, so its views are refreshed along with this one.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if either this binding or the header still has dirty bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
