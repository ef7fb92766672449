/*
 * Binds a TripItem and a showDetails flag to a trip card. The card shows distance and duration
 * labels, a stamp area with background, icon and text in the trip's stamp colors, and an end label
 * colored by whether the summary is personal-only. Setters and trip notifications set dirty bits,
 * and executeBindings copies the bits and evaluates only the values whose mask matches. Within
 * executeBindings, extra bits are set on the local copy to carry showDetails into the stamp
 * visibility rules. View writes come last, each grouped under the same mask that computed its
 * values.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.AppMapView;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TripCardBindingLdrtlImpl extends TripCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 34 come from this id table. The views the bindings write to sit in the lower
        // slots and are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.summary_layout, 10);
        sViewsWithIds.put(R.id.top_view, 11);
        sViewsWithIds.put(R.id.start_guideline, 12);
        sViewsWithIds.put(R.id.mileage_guideline, 13);
        sViewsWithIds.put(R.id.end_guideline, 14);
        sViewsWithIds.put(R.id.date_middle_guideline, 15);
        sViewsWithIds.put(R.id.trip_summary_layout, 16);
        sViewsWithIds.put(R.id.score_percentage_separator, 17);
        sViewsWithIds.put(R.id.mileage_data, 18);
        sViewsWithIds.put(R.id.mileage_label, 19);
        sViewsWithIds.put(R.id.duration_label, 20);
        sViewsWithIds.put(R.id.trip_meta_icon_container, 21);
        sViewsWithIds.put(R.id.map_panel, 22);
        sViewsWithIds.put(R.id.map, 23);
        sViewsWithIds.put(R.id.scores_container, 24);
        sViewsWithIds.put(R.id.risk_icon, 25);
        sViewsWithIds.put(R.id.risk_label, 26);
        sViewsWithIds.put(R.id.distraction_icon, 27);
        sViewsWithIds.put(R.id.distraction_label, 28);
        sViewsWithIds.put(R.id.speeding_icon, 29);
        sViewsWithIds.put(R.id.speeding_label, 30);
        sViewsWithIds.put(R.id.eco_icon, 31);
        sViewsWithIds.put(R.id.eco_label, 32);
        sViewsWithIds.put(R.id.fatigue_icon, 33);
        sViewsWithIds.put(R.id.fatigue_label, 34);
    }
    /**
     * Bits: 0x1 marks the trip being set or changed as a whole, 0x8 marks showDetails, 0x10 and
     * 0x20 mark two observed trip properties, and 0x40 marks a full invalidation. Higher bits are
     * set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout tripSummaryLayout;
    @NonNull
    private final ImageView stampIcon;
    @NonNull
    private final TextView summaryText;

    public TripCardBindingLdrtlImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private TripCardBindingLdrtlImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count of 1 covers the trip registration. The two nulls leave two
        // base-class view fields empty in this binding.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[15]
            , (ImageView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[20]
            , (TextView) bindings[3]
            , (ImageView) bindings[31]
            , (TextView) bindings[32]
            , (Guideline) bindings[14]
            , (ImageView) bindings[33]
            , (TextView) bindings[34]
            , null
            , null
            , (AppMapView) bindings[23]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[18]
            , (Guideline) bindings[13]
            , (TextView) bindings[19]
            , (View) bindings[8]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[1]
            , (View) bindings[17]
            , (ConstraintLayout) bindings[24]
            , (ImageButton) bindings[9]
            , (ImageView) bindings[29]
            , (TextView) bindings[30]
            , (Guideline) bindings[12]
            , (CardView) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[16]
        );
        this.root.setTag(null);
        this.timeLabel.setTag(null);
        this.tripSummaryLayout = (ConstraintLayout) bindings[5];
        this.tripSummaryLayout.setTag(null);
        this.stampIcon = (ImageView) bindings[6];
        this.stampIcon.setTag(null);
        this.summaryText = (TextView) bindings[7];
        this.summaryText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.amountLabel.setTag(null);
        this.endLabel.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTripSelected(boolean TripSelected) {
        this.tripSelected = TripSelected;
    }
    @Override
    public void setShowMapRoute(boolean ShowMapRoute) {
        this.showMapRoute = ShowMapRoute;
    }
    @Override
    public void setTrip(@Nullable com.oblazo.zenefleet.view.trips.TripItem Trip) {
        // Registering the trip under local id 0 lets its property notifications reach
        // onChangeTrip.
        updateRegistration(0, Trip);
        this.trip = Trip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(@Nullable Boolean ShowDetails) {
        // showDetails is a plain Boolean and is not observed, so the visibility bindings refresh
        // only when this setter is called.
        this.showDetails = ShowDetails;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.tripSelected == variableId) {
            // The unboxing cast throws a NullPointerException if null is passed for either boolean
            // variable.
            setTripSelected((boolean) variable);
        }
        else if (com.oblazo.zenefleet.BR.showMapRoute == variableId) {
            setShowMapRoute((boolean) variable);
        }
        else if (com.oblazo.zenefleet.BR.trip == variableId) {
            setTrip((com.oblazo.zenefleet.view.trips.TripItem) variable);
        }
        else if (com.oblazo.zenefleet.BR.showDetails == variableId) {
            setShowDetails((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrip((com.oblazo.zenefleet.view.trips.TripItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 means the whole trip changed and sets the same bit as setTrip. Field 85 sets 0x10,
     * which only the distance text reads, and field 38 sets 0x20, which only the duration text
     * reads. Any other field id returns false and triggers no rebind.
     */
    private boolean onChangeTrip(com.oblazo.zenefleet.view.trips.TripItem Trip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing in one locked step keeps changes that arrive during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblazo.zenefleet.view.trips.TripItem trip = this.trip;
        java.lang.Boolean showDetails = this.showDetails;
        int tripStampForegroundColor;
        int tripStampBackgroundColor;
        int summaryIsPersonalOnlyIntR1ColorDark_teal_50IntR1ColorDark_teal;
        Drawable tripStampIcon;
        java.lang.String tripStampText;
        boolean tripStampIconNotNull;
        boolean tripStampTextNotNull;
        java.lang.String tripDistanceText;
        java.lang.String tripDurationText;

        // Mask 0x79 covers every input bit. When none is set, all trip-derived values default to
        // zero or null and no trip method is called.
        if ((dirtyFlags & 0x79L) != 0) {
            // Colors and the personal-only flag depend only on the trip itself (0x1) or a full
            // refresh (0x40).
            if ((dirtyFlags & 0x41L) != 0) {
                com.oblazo.zenefleet.view.trips.TripSummary trip2ToSummary;
                if (trip != null) {
                    tripStampForegroundColor = trip.getStampForegroundColor(getRoot().getContext());
                    trip2ToSummary = trip.toSummary();
                    tripStampBackgroundColor = trip.getStampBackgroundColor(getRoot().getContext());
                }
                else {
                    // A null trip yields color 0, which is fully transparent both as a background
                    // and as a text color, and a summary that counts as not personal-only.
                    trip2ToSummary = null;
                    tripStampBackgroundColor = 0;
                    tripStampForegroundColor = 0;
                }
                boolean summaryIsPersonalOnly;
                if (trip2ToSummary != null) {
                    summaryIsPersonalOnly = trip2ToSummary.isPersonalOnly();
                }
                else {
                    summaryIsPersonalOnly = false;
                }
                if((dirtyFlags & 0x41L) != 0) {
                    if(summaryIsPersonalOnly) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Personal-only summaries color the end label with R.color.dark_teal_50 and all
                // others with R.color.dark_teal, resolved through endLabel's context.
                summaryIsPersonalOnlyIntR1ColorDark_teal_50IntR1ColorDark_teal = androidx.databinding.ViewDataBinding.getColorFromResource(endLabel,
                        summaryIsPersonalOnly ? R.color.dark_teal_50 : R.color.dark_teal);
            }
            else {
                summaryIsPersonalOnlyIntR1ColorDark_teal_50IntR1ColorDark_teal = 0;
                tripStampBackgroundColor = 0;
                tripStampForegroundColor = 0;
            }
            // Mask 0x49 also includes showDetails, because the null checks on the stamp icon and
            // text computed here feed the visibility rules below.
            if ((dirtyFlags & 0x49L) != 0) {
                if (trip != null) {
                    tripStampIcon = trip.getStampIcon(getRoot().getContext());
                    tripStampText = trip.getStampText(getRoot().getContext());
                }
                else {
                    tripStampText = null;
                    tripStampIcon = null;
                }
                tripStampIconNotNull = tripStampIcon != null;
                tripStampTextNotNull = tripStampText != null;
                if((dirtyFlags & 0x49L) != 0) {
                    if(tripStampIconNotNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x49L) != 0) {
                    if(tripStampTextNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            else {
                tripStampText = null;
                tripStampIcon = null;
                tripStampTextNotNull = false;
                tripStampIconNotNull = false;
            }
            // Distance is re-read on 0x10 and duration on 0x20, so one property notification
            // refreshes one label. For example, flags of 0x10 match mask 0x51 but not 0x61, so
            // tripDurationText stays null and timeLabel is not written.
            tripDistanceText = (dirtyFlags & 0x51L) != 0 && trip != null ? trip.getDistanceText() : null;
            tripDurationText = (dirtyFlags & 0x61L) != 0 && trip != null ? trip.getDurationText() : null;
        }
        else {
            tripDurationText = null;
            tripDistanceText = null;
            tripStampText = null;
            tripStampIcon = null;
            summaryIsPersonalOnlyIntR1ColorDark_teal_50IntR1ColorDark_teal = 0;
            tripStampBackgroundColor = 0;
            tripStampTextNotNull = false;
            tripStampForegroundColor = 0;
            tripStampIconNotNull = false;
        }
        boolean safeUnboxShowDetails;
        int viewGONEViewVISIBLE;
        int viewVISIBLEViewGONE;
        // safeUnbox turns a null showDetails into false. With true, the summary layout and bottom
        // divider are VISIBLE while the top divider and more button are GONE; with false or null,
        // the reverse holds.
        if ((dirtyFlags & 0x48L) != 0) {
            safeUnboxShowDetails = androidx.databinding.ViewDataBinding.safeUnbox(showDetails);
            if((dirtyFlags & 0x48L) != 0) {
                if(safeUnboxShowDetails) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
            viewGONEViewVISIBLE = ((safeUnboxShowDetails) ? (View.GONE) : (View.VISIBLE));
            viewVISIBLEViewGONE = ((safeUnboxShowDetails) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            safeUnboxShowDetails = false;
            viewGONEViewVISIBLE = 0;
            viewVISIBLEViewGONE = 0;
        }
        // the icon and text visibility also depend on showDetails when the trip alone changed
        if ((dirtyFlags & 0x110000L) != 0) {
            // Bits 0x10000 and 0x100000 are set above only when the stamp icon or the stamp text
            // is non-null, so showDetails is re-read only in that case.
            safeUnboxShowDetails = androidx.databinding.ViewDataBinding.safeUnbox(showDetails);
            if((dirtyFlags & 0x48L) != 0) {
                if(safeUnboxShowDetails) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
        }
        int statusIconVisibility;
        int summaryTextVisibility;
        // The stamp icon shows only when the trip has an icon and showDetails is true, and the
        // summary text likewise needs stamp text. For example, an icon, null text and showDetails
        // true give an icon that is VISIBLE and text that is GONE.
        if ((dirtyFlags & 0x49L) != 0) {
            boolean showStatusIcon;
            if (tripStampIconNotNull) {
                showStatusIcon = safeUnboxShowDetails;
            }
            else {
                showStatusIcon = false;
            }
            boolean showSummaryText = tripStampTextNotNull && safeUnboxShowDetails;
            if((dirtyFlags & 0x49L) != 0) {
                if(showStatusIcon) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x49L) != 0) {
                if(showSummaryText) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            statusIconVisibility = showStatusIcon ? View.VISIBLE : View.GONE;
            summaryTextVisibility = showSummaryText ? View.VISIBLE : View.GONE;
        }
        else {
            // Zero equals View.VISIBLE, but these defaults are never applied because the write
            // block below uses the same 0x49 mask.
            statusIconVisibility = 0;
            summaryTextVisibility = 0;
        }
        // The duration text goes to timeLabel on a trip change, property 38 or a full refresh.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.timeLabel, tripDurationText);
        }
        // Mask 0x41 always overlaps 0x49, so the stamp drawable and text used here were computed
        // in this pass.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewBindingAdapter.setBackground(this.tripSummaryLayout, Converters.convertColorToDrawable(tripStampBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.stampIcon, tripStampIcon);
            TextViewBindingAdapter.setText(this.summaryText, tripStampText);
            this.summaryText.setTextColor(tripStampForegroundColor);
            this.endLabel.setTextColor(summaryIsPersonalOnlyIntR1ColorDark_teal_50IntR1ColorDark_teal);
            // setImageTintList exists only from API 21, so on older devices the icon keeps the
            // drawable's own colors.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                stampIcon.setImageTintList(Converters.convertColorToColorStateList(tripStampForegroundColor));
            }
        }
        // These views change only with showDetails or a full refresh, never when only the trip
        // changes.
        if ((dirtyFlags & 0x48L) != 0) {
            this.tripSummaryLayout.setVisibility(viewVISIBLEViewGONE);
            this.topDivider.setVisibility(viewGONEViewVISIBLE);
            this.bottomDivider.setVisibility(viewVISIBLEViewGONE);
            this.moreButton.setVisibility(viewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.stampIcon.setVisibility(statusIconVisibility);
            this.summaryText.setVisibility(summaryTextVisibility);
        }
        // The distance text goes to amountLabel on a trip change, property 85 or a full refresh.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.amountLabel, tripDistanceText);
        }
    }
}
