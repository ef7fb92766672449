/*
 * Keeps the trip summary views in step with a TripItem, a busy value, a flagged value, and two
 * SelectionState objects read from the trip. Setters and observer callbacks only OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits, recomputes only the values whose masks intersect them, and writes only the affected
 * views. Bit 0x400000 comes from invalidateAll and is part of every mask, so a full invalidation
 * refreshes every view. The trip, its driver option and its business option are observed as local
 * fields 1, 0 and 2, and their changes return through onFieldChange.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import purpose.PurposeItem;

import com.oblazo.zenefleet.view.trips.SelectionState;
import com.oblazo.zenefleet.view.trips.TripItem;
import com.oblazo.zenefleet.view.trips.TripSummary;

/**
 * Binds a TripItem plus the busy and flagged values onto the trip summary views, tracking
 * each input with its own dirty bit.
 */
public class TripSummaryBindingLdrtlImpl extends TripSummaryBinding  {

    /**
     * There are no included layouts. sViewsWithIds places views found by resource id into fixed
     * slots 25 to 52 of the array that mapBindings fills, and the private constructor reads those
     * same slot numbers.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.top_view, 25);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.start_guideline, 26);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.mileage_guideline, 27);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.end_guideline, 28);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.date_middle_guideline, 29);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.trip_summary_layout, 30);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.score_percentage_separator, 31);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.mileage_data, 32);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.mileage_label, 33);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.duration_label, 34);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.trip_meta_icon_container, 35);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.mileage_summary_separator, 36);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.map_panel_two_maps, 37);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.map_start, 38);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.map_start_placeholder, 39);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.middle_vertical_guideline, 40);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.map_end, 41);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.map_end_placeholder, 42);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.map_panel_one_map, 43);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.map_merged, 44);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.map_button, 45);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.trip_vertical_separator, 46);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.trip_start_circle, 47);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.trip_space, 48);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.trip_end_circle, 49);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.button_bar_space, 50);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.classification_barrier, 51);
        sViewsWithIds.put(com.oblazo.zenefleet.R.id.classification_background_view, 52);
    }
    
    private final ConstraintLayout mRootLayout;
    private final ImageView mTripIcon;
    private final ConstraintLayout mTripSummaryLayout;
    private final TextView mTripTitle;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction. The
     * constructor's invalidateAll then replaces this value with 0x400000.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 53-element array (slots 0 to 52) from the root view, and the private
     * constructor unpacks it by position. A slot number in sViewsWithIds must match the index read
     * below.
     */
    public TripSummaryBindingLdrtlImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 3 matches registration slots 0 (driver option), 1 (trip) and 2
     * (business option), which are the only cases onFieldChange handles.
     */
    private TripSummaryBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.oblazo.zenefleet.view.legacy.ui.views.AnchoredTextView) bindings[15]
            , (androidx.legacy.widget.Space) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.Barrier) bindings[51]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (com.google.android.gms.maps.MapView) bindings[41]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (com.google.android.gms.maps.MapView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (com.google.android.gms.maps.MapView) bindings[38]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (android.view.View) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[31]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.oblazo.zenefleet.view.legacy.ui.views.DriveClassificationView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.legacy.widget.Space) bindings[48]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.oblazo.zenefleet.view.legacy.ui.views.DriveClassificationView) bindings[17]
            , (android.view.View) bindings[46]
            );
        // Clears the tag on each view this binding writes to, after mapBindings has used it to
        // locate the view.
        this.summaryText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        // Slot 0 is the root. Slots 5, 6 and 7 are the stamp background layout, icon and title,
        // which executeBindings fills from the trip's stamp values.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTripSummaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mTripSummaryLayout.setTag(null);
        this.mTripIcon = (android.widget.ImageView) bindings[6];
        this.mTripIcon.setTag(null);
        this.mTripTitle = (android.widget.TextView) bindings[7];
        this.mTripTitle.setTag(null);
        this.footerDivider.setTag(null);
        this.dividerThree.setTag(null);
        this.distanceText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.statusText.setTag(null);
        this.closeButton.setTag(null);
        this.listDivider.setTag(null);
        this.itemList.setTag(null);
        this.speedText.setTag(null);
        this.scoreText.setTag(null);
        this.firstClassificationView.setTag(null);
        this.eventCountText.setTag(null);
        this.eventLayout.setTag(null);
        this.eventIcon.setTag(null);
        this.eventLabel.setTag(null);
        this.eventValue.setTag(null);
        this.secondClassificationView.setTag(null);
        // Links this binding to its root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Makes the first executeBindings pass compute and write every view.
        invalidateAll();
    }
    /**
     * Pending work is judged only from this binding's own dirty bits, because no child bindings
     * are included.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Assigns 0x400000 rather than ORing it in. Dropping the other bits loses nothing, because
     * every mask in executeBindings contains 0x400000, so everything is recomputed anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }
    /**
     * Dispatches a variable id to its setter and returns false for any other id, telling the
     * caller the variable is not part of this layout. The busy cast unboxes, so busy must arrive
     * as a non-null Boolean. Flagged stays boxed and may be null.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.busy == variableId) {
            setBusy((boolean) variable);
        }
        else if (com.oblazo.zenefleet.BR.trip == variableId) {
            setTrip((TripItem) variable);
        }
        else if (com.oblazo.zenefleet.BR.flagged == variableId) {
            setFlagged((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Routes a change on an observed object to its handler by registration slot. Returning true
     * requests a rebind; unknown slots or fields return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onClassificationChanged((com.oblazo.zenefleet.view.trips.SelectionState) object, fieldId);
            case 1 :
                return onTripChanged((com.oblazo.zenefleet.view.trips.TripItem) object, fieldId);
            case 2 :
                return onSecondaryClassificationChanged((com.oblazo.zenefleet.view.trips.SelectionState) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1. That bit appears only in mask 0x400003, so the trip's driver option
     * is re-read, re-registered and pushed into firstClassificationView.
     */
    private boolean onClassificationChanged(com.oblazo.zenefleet.view.trips.SelectionState Classification, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each observed trip property id sets one bit, and only the values whose masks contain that
     * bit are recomputed. For example, id 85 sets 0x20, which appears only in mask 0x400022, so
     * only distanceText is rewritten. Id 0 marks the whole trip (0x2). Id 86 reuses the driver
     * option bit 0x1 and id 167 the business option bit 0x4, so either one re-reads and
     * re-registers that option.
     */
    private boolean onTripChanged(TripItem Trip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 85: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 38: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 144: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 142: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 41: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 5: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 97: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 86: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 98: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 99: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 30: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 100: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
            case 167: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 143: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
            case 42: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
            case 140: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
            case 113: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x4. That bit appears only in mask 0x400006, so the business option is
     * re-read, re-registered and applied to secondClassificationView.
     */
    private boolean onSecondaryClassificationChanged(com.oblazo.zenefleet.view.trips.SelectionState SecondaryClassification, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 appears only in the button masks 0x44000a and 0x48000a, so a busy change recomputes
     * nothing but the enabled state of primaryButton and secondaryButton. The views change on the
     * next executeBindings pass, not inside this call.
     */
    @Override
    public void setBusy(boolean busy) {
        this.mBusy = busy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * updateRegistration(1, ...) runs first so that the new trip, not the previous one, is
     * observed and its property changes reach onTripChanged. A null trip drops that observation
     * and makes every trip getter below fall back to null, 0 or false.
     */
    @Override
    public void setTrip(TripItem trip) {
        updateRegistration(1, trip);
        this.mTrip = trip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    /**
     * Bit 0x10 toggles the two visibility groups. Through mask 0x400012 it also recomputes the
     * stamp text and icon, so their visibility follows the new flagged value.
     */
    @Override
    public void setFlagged(Boolean flagged) {
        this.mFlagged = flagged;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    /**
     * Runs in three stages: take the dirty bits, compute each value whose mask intersects them,
     * then write each view under the same mask. Values from skipped branches keep defaults that
     * are never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so bits a setter sets during this pass
        // survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean busy = this.mBusy;
        TripItem trip = this.mTrip;
        Boolean flagged = this.mFlagged;
        String tripGetPassengerLabel = null;
        int tripGetStampForegroundColor;
        int tripGetStampBackgroundColor;
        int statusTextColor;
        boolean hasEndIcon;
        boolean hasStartIcon;
        boolean hasStampText;
        boolean hasStampIcon;
        SelectionState tripGetBusinessOption;
        String purposeText;
        ColorStateList purposeIconTint;
        Drawable purposeIcon;
        int purposeBackgroundColor;
        Drawable tripGetDriverIcon;
        Drawable tripGetPassengerIcon;
        SelectionState tripGetDriverOption;
        String tripGetDistanceText;
        String tripGetStartAddress;
        String tripGetDriverLabel;
        String tripGetStartTimeText;
        boolean tripIsPassenger;
        int purposeTextColor;
        boolean tripIsNotBusiness;
        String tripGetEndTimeText;
        Drawable tripGetStampIcon;
        int summaryTextVisibility;
        String tripGetStampText;
        String tripGetDurationText;
        String tripGetEndAddress;
        int itemListVisibility;
        Drawable tripGetStartIcon;
        Drawable tripGetEndIcon;

        // 0x7fffff covers every input bit from 0x1 to 0x400000. With none set, all trip-derived
        // values take the defaults of the else branch.
        if ((dirtyFlags & 0x7fffffL) != 0) {
            // Only a new trip (0x2) or invalidateAll (0x400000) refreshes the stamp colours and
            // the status colour; no single trip property bit reaches them.
            long tripDirty = dirtyFlags & 0x400002L;
            if (tripDirty != 0) {
                TripSummary summary;
                // Without a trip both stamp colours are 0, which convertColorToDrawable later
                // turns into a transparent background.
                if (trip != null) {
                    tripGetStampForegroundColor = trip.getStampForegroundColor(getRoot().getContext());
                    summary = trip.toSummary();
                    tripGetStampBackgroundColor = trip.getStampBackgroundColor(getRoot().getContext());
                } else {
                    summary = null;
                    tripGetStampForegroundColor = 0;
                    tripGetStampBackgroundColor = 0;
                }
                boolean summaryIsPersonalOnly;
                if (summary != null) {
                    summaryIsPersonalOnly = summary.isPersonalOnly();
                } else {
                    summaryIsPersonalOnly = false;
                }
                if (tripDirty != 0) {
                    dirtyFlags |= summaryIsPersonalOnly ? 0x10000000000L : 0x8000000000L;
                }
                // Picks comet_trail when the summary is personal-only and frost_orbit otherwise,
                // which includes the case of no trip.
                statusTextColor = getColorFromResource(statusText,
                        summaryIsPersonalOnly ? com.oblazo.zenefleet.R.color.comet_trail
                        : com.oblazo.zenefleet.R.color.frost_orbit);
            } else {
                statusTextColor = 0;
                tripGetStampForegroundColor = 0;
                tripGetStampBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x420002L) != 0 && trip != null) {
                tripIsNotBusiness = trip.isNotBusiness();
            } else {
                tripIsNotBusiness = false;
            }
            // The PurposeItem helpers are called even when the purpose type is null (no trip).
            // Their handling of null therefore decides what eventCountText, eventIcon and
            // eventLayout show in that case.
            if ((dirtyFlags & 0x600002L) != 0) {
                String tripGetPurposeType;
                if (trip != null) {
                    tripGetPurposeType = trip.getPurposeType();
                } else {
                    tripGetPurposeType = null;
                }
                purposeIconTint = PurposeItem.getIconTint(getRoot().getContext(), tripGetPurposeType);
                purposeIcon = PurposeItem.getIcon(getRoot().getContext(), tripGetPurposeType);
                purposeTextColor = PurposeItem.getTextColor(getRoot().getContext(), tripGetPurposeType);
                purposeBackgroundColor = PurposeItem.getBackgroundColor(getRoot().getContext(), tripGetPurposeType);
                purposeText = PurposeItem.getText(getRoot().getContext(), tripGetPurposeType);
            } else {
                purposeText = null;
                purposeIconTint = null;
                purposeIcon = null;
                purposeBackgroundColor = 0;
                purposeTextColor = 0;
            }
            // hasEndIcon decides whether primaryButton is enabled below. This mask contains 0x8,
            // so a busy change also recomputes it.
            long endIconDirty = dirtyFlags & 0x48000aL;
            if (endIconDirty != 0) {
                if (trip != null) {
                    tripGetEndIcon = trip.getEndIcon();
                } else {
                    tripGetEndIcon = null;
                }
                hasEndIcon = tripGetEndIcon != null;
                if (endIconDirty != 0) {
                    dirtyFlags |= hasEndIcon ? 0x1000000000L : 0x800000000L;
                }
            } else {
                tripGetEndIcon = null;
                hasEndIcon = false;
            }
            if ((dirtyFlags & 0x400202L) != 0 && trip != null) {
                tripGetEndTimeText = trip.getEndTimeText();
            } else {
                tripGetEndTimeText = null;
            }
            // hasStartIcon decides whether secondaryButton is enabled below. This mask likewise
            // contains 0x8, so busy changes reach it.
            long startIconDirty = dirtyFlags & 0x44000aL;
            if (startIconDirty != 0) {
                if (trip != null) {
                    tripGetStartIcon = trip.getStartIcon();
                } else {
                    tripGetStartIcon = null;
                }
                hasStartIcon = tripGetStartIcon != null;
                if (startIconDirty != 0) {
                    dirtyFlags |= hasStartIcon ? 0x100000000L : 0x80000000L;
                }
            } else {
                tripGetStartIcon = null;
                hasStartIcon = false;
            }
            // The mask includes flagged (0x10) because the stamp title and icon visibility combine
            // these presence checks with the flagged value.
            long stampDirty = dirtyFlags & 0x400012L;
            if (stampDirty != 0) {
                if (trip != null) {
                    tripGetStampText = trip.getStampText(getRoot().getContext());
                    tripGetStampIcon = trip.getStampIcon(getRoot().getContext());
                } else {
                    tripGetStampText = null;
                    tripGetStampIcon = null;
                }
                hasStampText = tripGetStampText != null;
                hasStampIcon = tripGetStampIcon != null;
                if (stampDirty != 0) {
                    dirtyFlags |= hasStampText ? 0x100000000000L : 0x80000000000L;
                }
                if ((dirtyFlags & 0x400012L) != 0) {
                    dirtyFlags |= hasStampIcon ? 0x4000000000L : 0x2000000000L;
                }
            } else {
                tripGetStampText = null;
                tripGetStampIcon = null;
                hasStampText = false;
                hasStampIcon = false;
            }
            if ((dirtyFlags & 0x404002L) != 0 && trip != null) {
                tripGetDriverIcon = trip.getDriverIcon();
            } else {
                tripGetDriverIcon = null;
            }
            // summaryText is VISIBLE only for an auto-classified trip and GONE otherwise,
            // including when there is no trip.
            long autoClassifiedDirty = dirtyFlags & 0x400802L;
            if (autoClassifiedDirty != 0) {
                boolean tripIsAutoClassified;
                if (trip != null) {
                    tripIsAutoClassified = trip.isAutoClassified();
                } else {
                    tripIsAutoClassified = false;
                }
                if (autoClassifiedDirty != 0) {
                    dirtyFlags |= tripIsAutoClassified ? 0x400000000L : 0x200000000L;
                }
                summaryTextVisibility = tripIsAutoClassified ? View.VISIBLE : View.GONE;
            } else {
                summaryTextVisibility = 0;
            }
            // The driver option is re-read when the trip or the option itself (0x1) changes.
            // updateRegistration(0, ...) moves observation to the current option, so its later
            // changes arrive as local field 0.
            if ((dirtyFlags & 0x400003L) != 0) {
                if (trip != null) {
                    tripGetDriverOption = trip.getDriverOption();
                } else {
                    tripGetDriverOption = null;
                }
                updateRegistration(0, tripGetDriverOption);
            } else {
                tripGetDriverOption = null;
            }
            // itemList is VISIBLE only when the trip reports it; without a trip it is GONE.
            long itemListDirty = dirtyFlags & 0x500002L;
            if (itemListDirty != 0) {
                boolean tripIsItemListVisible;
                if (trip != null) {
                    tripIsItemListVisible = trip.isItemListVisible();
                } else {
                    tripIsItemListVisible = false;
                }
                if (itemListDirty != 0) {
                    dirtyFlags |= tripIsItemListVisible ? 0x4000000L : 0x2000000L;
                }
                itemListVisibility = tripIsItemListVisible ? View.VISIBLE : View.GONE;
            } else {
                itemListVisibility = 0;
            }
            if ((dirtyFlags & 0x402002L) != 0 && trip != null) {
                tripGetPassengerIcon = trip.getPassengerIcon();
            } else {
                tripGetPassengerIcon = null;
            }
            // The business option works the same way as the driver option, but registered as local
            // field 2 so its changes set bit 0x4.
            if ((dirtyFlags & 0x400006L) != 0) {
                if (trip != null) {
                    tripGetBusinessOption = trip.getBusinessOption();
                } else {
                    tripGetBusinessOption = null;
                }
                updateRegistration(2, tripGetBusinessOption);
            } else {
                tripGetBusinessOption = null;
            }
            if ((dirtyFlags & 0x400402L) != 0 && trip != null) {
                tripGetEndAddress = trip.getEndAddress();
            } else {
                tripGetEndAddress = null;
            }
            if ((dirtyFlags & 0x400022L) != 0 && trip != null) {
                tripGetDistanceText = trip.getDistanceText();
            } else {
                tripGetDistanceText = null;
            }
            if ((dirtyFlags & 0x400102L) != 0 && trip != null) {
                tripGetStartAddress = trip.getStartAddress();
            } else {
                tripGetStartAddress = null;
            }
            if ((dirtyFlags & 0x410002L) != 0 && trip != null) {
                tripGetDriverLabel = trip.getDriverLabel();
            } else {
                tripGetDriverLabel = null;
            }
            if ((dirtyFlags & 0x400082L) != 0 && trip != null) {
                tripGetStartTimeText = trip.getStartTimeText();
            } else {
                tripGetStartTimeText = null;
            }
            tripGetDurationText = (dirtyFlags & 0x400042L) != 0 && trip != null ? trip.getDurationText() : null;
            // There is no else branch because tripGetPassengerLabel already starts as null.
            if ((dirtyFlags & 0x408002L) != 0 && trip != null) {
                tripGetPassengerLabel = trip.getPassengerLabel();
            }
            if ((dirtyFlags & 0x401002L) != 0 && trip != null) {
                tripIsPassenger = trip.isPassenger();
            } else {
                tripIsPassenger = false;
            }
        } else {
            tripGetStampIcon = null;
            tripGetEndAddress = null;
            tripGetDistanceText = null;
            tripGetStampText = null;
            tripGetDurationText = null;
            tripGetEndIcon = null;
            tripGetStartIcon = null;
            tripGetEndTimeText = null;
            tripGetDriverOption = null;
            tripGetPassengerIcon = null;
            tripGetDriverIcon = null;
            tripGetPassengerLabel = null;
            tripGetDriverLabel = null;
            purposeText = null;
            purposeIcon = null;
            purposeIconTint = null;
            tripGetStartAddress = null;
            tripGetStartTimeText = null;
            tripGetBusinessOption = null;
            summaryTextVisibility = 0;
            statusTextColor = 0;
            itemListVisibility = 0;
            tripGetStampForegroundColor = 0;
            tripGetStampBackgroundColor = 0;
            tripIsNotBusiness = false;
            purposeBackgroundColor = 0;
            purposeTextColor = 0;
            hasEndIcon = false;
            tripIsPassenger = false;
            hasStartIcon = false;
            hasStampText = false;
            hasStampIcon = false;
        }
        // If flagged is true, shownWhenFlagged is VISIBLE and hiddenWhenFlagged is GONE. Null or
        // false unboxes to false and gives the reverse.
        long flaggedDirty = dirtyFlags & 0x400010L;
        boolean isFlagged;
        int hiddenWhenFlagged;
        int shownWhenFlagged;
        if (flaggedDirty != 0) {
            isFlagged = safeUnbox(flagged);
            if (flaggedDirty != 0) {
                dirtyFlags |= isFlagged ? 0x50000000L : 0x28000000L;
            }
            hiddenWhenFlagged = isFlagged ? View.GONE : View.VISIBLE;
            shownWhenFlagged = isFlagged ? View.VISIBLE : View.GONE;
        } else {
            hiddenWhenFlagged = 0;
            shownWhenFlagged = 0;
            isFlagged = false;
        }
        // the stamp visibility below also needs the flagged value
        if ((dirtyFlags & 0x104000000000L) != 0) {
            // 0x104000000000 combines the two bits set above when stamp text or a stamp icon
            // exists. Only then is flagged unboxed again, so isFlagged is current for the stamp
            // checks even on a pass where flagged itself was not dirty.
            isFlagged = safeUnbox(flagged);
            if ((dirtyFlags & 0x400010L) != 0) {
                dirtyFlags |= isFlagged ? 0x50000000L : 0x28000000L;
            }
        }
        boolean secondaryButtonEnabled;
        // secondaryButton is enabled when a start icon exists, or else when busy is true. For
        // example, no start icon with busy false disables it.
        if ((dirtyFlags & 0x44000aL) != 0) {
            if (hasStartIcon) {
                secondaryButtonEnabled = true;
            } else {
                secondaryButtonEnabled = busy;
            }
        } else {
            secondaryButtonEnabled = false;
        }
        boolean primaryButtonEnabled;
        // primaryButton follows the same rule with the end icon: with no end icon it is enabled
        // only while busy is true.
        if ((dirtyFlags & 0x48000aL) != 0) {
            primaryButtonEnabled = !hasEndIcon ? busy : true;
        } else {
            primaryButtonEnabled = false;
        }
        // The stamp icon shows only when an icon exists and isFlagged is true. The title shows
        // only when stamp text exists and isFlagged is true, which is why isFlagged is cleared
        // when there is no text. For example, text present, no icon and flagged true give a
        // VISIBLE title and a GONE icon.
        long stampVisibilityDirty = dirtyFlags & 0x400012L;
        int stampTextVisibility;
        int stampIconVisibility;
        if (stampVisibilityDirty != 0) {
            boolean showStampIcon;
            if (hasStampIcon) {
                showStampIcon = isFlagged;
            } else {
                showStampIcon = false;
            }
            if (!hasStampText) {
                isFlagged = false;
            }
            if (stampVisibilityDirty != 0) {
                dirtyFlags |= showStampIcon ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x400012L) != 0) {
                dirtyFlags |= isFlagged ? 0x40000000000L : 0x20000000000L;
            }
            stampTextVisibility = isFlagged ? View.VISIBLE : View.GONE;
            stampIconVisibility = showStampIcon ? View.VISIBLE : View.GONE;
        } else {
            stampTextVisibility = 0;
            stampIconVisibility = 0;
        }
        // Each write uses the mask its value was computed under, so defaults from skipped branches
        // never reach a view. Because View.VISIBLE is 0, writing under a wider mask than the
        // compute step would show views that should stay hidden.
        if ((dirtyFlags & 0x400802L) != 0) {
            this.summaryText.setVisibility(summaryTextVisibility);
        }
        if ((dirtyFlags & 0x400042L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, tripGetDurationText);
        }
        // One flagged value switches two groups in opposite directions. The header, the stamp
        // layout and dividerThree show when flagged; footerDivider, closeButton, listDivider and
        // eventLayout hide.
        if ((dirtyFlags & 0x400010L) != 0) {
            this.headerLayout.setVisibility(shownWhenFlagged);
            this.mTripSummaryLayout.setVisibility(shownWhenFlagged);
            this.footerDivider.setVisibility(hiddenWhenFlagged);
            this.dividerThree.setVisibility(shownWhenFlagged);
            this.closeButton.setVisibility(hiddenWhenFlagged);
            this.listDivider.setVisibility(hiddenWhenFlagged);
            this.eventLayout.setVisibility(hiddenWhenFlagged);
        }
        if ((dirtyFlags & 0x400002L) != 0) {
            // The stamp background, icon, title and colours are rewritten only for a new trip or a
            // full invalidation. Their visibility is written separately below under 0x400012.
            ViewBindingAdapter.setBackground(this.mTripSummaryLayout, Converters.convertColorToDrawable(tripGetStampBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.mTripIcon, tripGetStampIcon);
            TextViewBindingAdapter.setText(this.mTripTitle, tripGetStampText);
            this.mTripTitle.setTextColor(tripGetStampForegroundColor);
            this.statusText.setTextColor(statusTextColor);
            // setImageTintList needs API 21, so on older versions the stamp icon stays untinted.
            if(getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.mTripIcon.setImageTintList(Converters.convertColorToColorStateList(tripGetStampForegroundColor));
            }
        }
        if ((dirtyFlags & 0x400012L) != 0) {
            this.mTripIcon.setVisibility(stampIconVisibility);
            this.mTripTitle.setVisibility(stampTextVisibility);
        }
        if ((dirtyFlags & 0x400022L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, tripGetDistanceText);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            // The end icon becomes the start-side drawable of primaryButton, and the start icon
            // below becomes that of secondaryButton.
            TextViewBindingAdapter.setDrawableStart(this.primaryButton, tripGetEndIcon);
        }
        if ((dirtyFlags & 0x48000aL) != 0) {
            this.primaryButton.setEnabled(primaryButtonEnabled);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.secondaryButton, tripGetStartIcon);
        }
        if ((dirtyFlags & 0x44000aL) != 0) {
            this.secondaryButton.setEnabled(secondaryButtonEnabled);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.itemList.setVisibility(itemListVisibility);
        }
        if ((dirtyFlags & 0x400402L) != 0) {
            // speedText receives the trip's end address and scoreText its end time text, each
            // refreshed only by its own bit or a new trip.
            TextViewBindingAdapter.setText(this.speedText, tripGetEndAddress);
        }
        if ((dirtyFlags & 0x400202L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, tripGetEndTimeText);
        }
        if ((dirtyFlags & 0x401002L) != 0) {
            // firstClassificationView takes its checked state from isPassenger and its option,
            // icons and labels from the driver and passenger getters. Each is written under its
            // own bit.
            this.firstClassificationView.setChecked(tripIsPassenger);
        }
        if ((dirtyFlags & 0x400003L) != 0) {
            this.firstClassificationView.setClassification(tripGetDriverOption);
        }
        if ((dirtyFlags & 0x402002L) != 0) {
            this.firstClassificationView.setIconEnd(tripGetPassengerIcon);
        }
        if ((dirtyFlags & 0x404002L) != 0) {
            this.firstClassificationView.setIconStart(tripGetDriverIcon);
        }
        if ((dirtyFlags & 0x408002L) != 0) {
            this.firstClassificationView.setTextEnd(tripGetPassengerLabel);
        }
        if ((dirtyFlags & 0x410002L) != 0) {
            this.firstClassificationView.setTextStart(tripGetDriverLabel);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            // The purpose text, text colour, background colour and icon all derive from the single
            // purpose type, so they are rewritten together.
            TextViewBindingAdapter.setText(this.eventCountText, purposeText);
            this.eventCountText.setTextColor(purposeTextColor);
            ViewBindingAdapter.setBackground(this.eventLayout, Converters.convertColorToDrawable(purposeBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.eventIcon, purposeIcon);
            // The icon tint is applied only from API 21. Below that, eventIcon keeps its
            // drawable's own colours.
            if(getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.eventIcon.setImageTintList(purposeIconTint);
            }
        }
        if ((dirtyFlags & 0x400102L) != 0) {
            TextViewBindingAdapter.setText(this.eventLabel, tripGetStartAddress);
        }
        if ((dirtyFlags & 0x400082L) != 0) {
            TextViewBindingAdapter.setText(this.eventValue, tripGetStartTimeText);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            // secondClassificationView is checked when the trip reports it is not business. Its
            // option is rewritten when the trip or the business option changes.
            this.secondClassificationView.setChecked(tripIsNotBusiness);
        }
        if ((dirtyFlags & 0x400006L) != 0) {
            this.secondClassificationView.setClassification(tripGetBusinessOption);
        }
    }
}
