/*
 * Binds a trip card layout to a TripItem and three flags. It shows distance, duration, score
 * colours, a stamp icon and text, a map route panel, and expanded or collapsed detail views.
 * Setters store a value, set a bit in mDirtyFlags and request a rebind, and changes on the
 * observed trip set bits through onTripFieldChanged. executeBindings snapshots and clears the
 * bits, computes only the values whose masks are hit, and writes each value to its views under the
 * same mask, so views whose inputs did not change are left untouched.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripItem;
import com.oblazo.zenefleet.view.trips.TripSummary;

public class TripCardBindingImpl extends TripCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 12 to 37 of the bindings array. Slots 0 to 11 hold the root and views that
     * mapBindings finds without an entry here, which the constructor reads by index.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * As executeBindings shows, mboundView11 is the view whose visibility follows showMapRoute.
     * mboundView6, 7 and 8 carry the stamp background, icon and text, and mboundView4 shows the
     * duration text.
     */
    private final ConstraintLayout mboundView11;
    private final ConstraintLayout mboundView6;
    private final ImageView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds.put(R.id.summary_layout, 12);
        sViewsWithIds.put(R.id.top_view, 13);
        sViewsWithIds.put(R.id.start_guideline, 14);
        sViewsWithIds.put(R.id.mileage_guideline, 15);
        sViewsWithIds.put(R.id.end_guideline, 16);
        sViewsWithIds.put(R.id.date_middle_guideline, 17);
        sViewsWithIds.put(R.id.trip_summary_layout, 18);
        sViewsWithIds.put(R.id.mileage_data, 19);
        sViewsWithIds.put(R.id.mileage_label, 20);
        sViewsWithIds.put(R.id.duration_label, 21);
        sViewsWithIds.put(R.id.trip_meta_icon_container, 22);
        sViewsWithIds.put(R.id.map_panel, 23);
        sViewsWithIds.put(R.id.map, 24);
        sViewsWithIds.put(R.id.scores_container, 25);
        sViewsWithIds.put(R.id.risk_icon, 26);
        sViewsWithIds.put(R.id.risk_label, 27);
        sViewsWithIds.put(R.id.distraction_icon, 28);
        sViewsWithIds.put(R.id.distraction_label, 29);
        sViewsWithIds.put(R.id.speeding_icon, 30);
        sViewsWithIds.put(R.id.speeding_label, 31);
        sViewsWithIds.put(R.id.eco_icon, 32);
        sViewsWithIds.put(R.id.eco_label, 33);
        sViewsWithIds.put(R.id.fatigue_icon, 34);
        sViewsWithIds.put(R.id.fatigue_label, 35);
        sViewsWithIds.put(R.id.harsh_braking_icon, 36);
        sViewsWithIds.put(R.id.harsh_braking_label, 37);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is part of every mask that guards a view write in executeBindings, so the
            // next pass recomputes and rewrites every bound view.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for an unknown variable id so the caller can tell it was not handled. The
        // ids come from the BR class.
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.trip == variableId) {
            setTrip((TripItem) variable);
        }
        else if (com.oblazo.zenefleet.BR.showDetails == variableId) {
            // showDetails is boxed and may be null; executeBindings unboxes it with safeUnbox,
            // which turns null into false.
            setShowDetails((Boolean) variable);
        }
        else if (com.oblazo.zenefleet.BR.showMapRoute == variableId) {
            setShowMapRoute((boolean) variable);
        }
        else if (com.oblazo.zenefleet.BR.tripSelected == variableId) {
            setTripSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the trip registered by setTrip through updateRegistration, so
                // only its changes are routed on.
                return onTripFieldChanged((TripItem) object, fieldId);
        }
        return false;
    }

    private boolean onTripFieldChanged(TripItem Trip, int fieldId) {
        // Field id 0 means every property of the trip changed. It sets the same bit as assigning a
        // new trip, so all trip-derived views are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public TripCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates thirty-eight slots: the root at 0, eleven views without an id entry at 1 to
        // 11, and the twenty-six ids at 12 to 37.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private TripCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the trip, matching
        // updateRegistration(0, trip) and onFieldChange case 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (com.oblazo.zenefleet.view.trips.AppMapView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]);
        // Clears the tags left on looked-up views. setRootTag then attaches this binding to the
        // root, and invalidateAll queues the first full pass.
        this.root.setTag(null);
        this.durationLabel.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.amountLabel.setTag(null);
        this.endLabel.setTag(null);
        this.separator.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTrip(TripItem trip) {
        // updateRegistration moves the observer from any previous trip to this one, so later
        // property changes reach onTripFieldChanged. Bit 0x1 then marks every trip-derived value
        // dirty.
        updateRegistration(0, trip);
        this.trip = trip;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding with the given property id before the rebind is
        // requested.
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    public void setShowDetails(Boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setShowMapRoute(boolean showMapRoute) {
        this.showMapRoute = showMapRoute;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setTripSelected(boolean tripSelected) {
        this.tripSelected = tripSelected;
    }

    /**
     * Bits set before the pass: 0x1 for the trip or all its properties, 0x2 for showMapRoute, 0x8
     * for showDetails, 0x10 and 0x20 for two trip fields, and 0x40 for invalidateAll. Higher bits
     * are set inside the pass on the local copy to record which branch each boolean took.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setter running during the pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so the whole pass works from the same inputs.
        TripItem trip = this.trip;
        boolean showMapRoute = this.showMapRoute;
        Boolean showDetails = this.showDetails;
        int stampForegroundColor;
        int stampBackgroundColor;
        int scoreVisibility;
        int scoreTextColor;
        Drawable stampIcon;
        String stampText;
        boolean hasStampIcon;
        boolean hasStampText;
        String distanceText;
        String durationText;

        // 0x79 covers every bit that feeds trip-derived values. With only 0x2 set, for example
        // after setShowMapRoute, this block is skipped and the locals take defaults that no
        // guarded write uses.
        if ((dirtyFlags & 0x79L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                TripSummary tripScore;
                // A null trip gives zero colours and no summary, so the stamp background becomes a
                // transparent ColorDrawable and the score views are hidden.
                if (trip != null) {
                    stampForegroundColor = trip.getStampForegroundColor(getRoot().getContext());
                    tripScore = trip.toSummary();
                    stampBackgroundColor = trip.getStampBackgroundColor(getRoot().getContext());
                } else {
                    tripScore = null;
                    stampForegroundColor = 0;
                    stampBackgroundColor = 0;
                }
                boolean scoreAvailable;
                boolean personalOnly;
                if (tripScore != null) {
                    scoreAvailable = tripScore.isScoreAvailable();
                    personalOnly = tripScore.isPersonalOnly();
                } else {
                    scoreAvailable = false;
                    personalOnly = false;
                }

                if ((dirtyFlags & 0x41L) != 0) {
                    if (scoreAvailable) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if (personalOnly) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                // Example: a summary whose isScoreAvailable is false hides endLabel and separator
                // with GONE rather than INVISIBLE, so they take no space.
                scoreVisibility = scoreAvailable ? View.VISIBLE : View.GONE;
                // personal-only trips show the score in a lighter shade
                scoreTextColor = getColorFromResource(endLabel, personalOnly ? R.color.dark_teal_50 : R.color.dark_teal);
            } else {
                // These zero defaults are never applied, since every write that uses them is also
                // guarded by 0x41.
                stampForegroundColor = 0;
                stampBackgroundColor = 0;
                scoreVisibility = 0;
                scoreTextColor = 0;
            }

            // The stamp icon and text are read when the trip or showDetails changes (mask 0x49),
            // because their visibility depends on both.
            if ((dirtyFlags & 0x49L) != 0) {
                if (trip != null) {
                    stampIcon = trip.getStampIcon(getRoot().getContext());
                    stampText = trip.getStampText(getRoot().getContext());
                } else {
                    stampIcon = null;
                    stampText = null;
                }
                // A missing icon or text is what later hides that part of the stamp.
                hasStampIcon = stampIcon != null;
                hasStampText = stampText != null;

                if ((dirtyFlags & 0x49L) != 0) {
                    if (hasStampIcon) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (hasStampText) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                stampIcon = null;
                stampText = null;
                hasStampIcon = false;
                hasStampText = false;
            }

            // Distance and duration are fetched only when their own masks hit. A field-38 change
            // calls getDurationText without calling getDistanceText.
            distanceText = (dirtyFlags & 0x51L) != 0 && trip != null ? trip.getDistanceText() : null;
            durationText = (dirtyFlags & 0x61L) != 0 && trip != null ? trip.getDurationText() : null;
        } else {
            durationText = null;
            distanceText = null;
            stampIcon = null;
            stampText = null;
            scoreVisibility = 0;
            stampForegroundColor = 0;
            scoreTextColor = 0;
            stampBackgroundColor = 0;
            hasStampText = false;
            hasStampIcon = false;
        }

        int mapRouteVisibility;
        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (showMapRoute) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // GONE when showMapRoute is false; the value is applied to mboundView11 under mask
            // 0x42.
            mapRouteVisibility = showMapRoute ? View.VISIBLE : View.GONE;
        } else {
            mapRouteVisibility = 0;
        }

        boolean detailsShown;
        int expandedVisibility;
        int collapsedVisibility;
        if ((dirtyFlags & 0x48L) != 0) {
            // safeUnbox maps a null showDetails to false, so a card with no value set shows the
            // collapsed state.
            detailsShown = ViewDataBinding.safeUnbox(showDetails);
            if ((dirtyFlags & 0x48L) != 0) {
                if (detailsShown) {
                    dirtyFlags |= 0x14000L;
                } else {
                    dirtyFlags |= 0xa000L;
                }
            }
            collapsedVisibility = detailsShown ? View.GONE : View.VISIBLE;
            expandedVisibility = detailsShown ? View.VISIBLE : View.GONE;
        } else {
            detailsShown = false;
            collapsedVisibility = 0;
            expandedVisibility = 0;
        }
        // the stamp views depend on showDetails as well
        if ((dirtyFlags & 0x1100000L) != 0) {
            // When the 0x48 block was skipped, detailsShown is still false. Re-reading showDetails
            // here whenever a stamp icon or text exists (bits 0x100000 and 0x1000000) keeps stamp
            // visibility right. Example: setTrip alone sets 0x1, so the 0x48 block is skipped. The
            // trip has an icon, so 0x100000 is set, and with showDetails true the icon becomes
            // VISIBLE instead of GONE.
            detailsShown = ViewDataBinding.safeUnbox(showDetails);
            if ((dirtyFlags & 0x48L) != 0) {
                if (detailsShown) {
                    dirtyFlags |= 0x14000L;
                } else {
                    dirtyFlags |= 0xa000L;
                }
            }
        }

        int stampIconVisibility;
        int stampTextVisibility;
        if ((dirtyFlags & 0x49L) != 0) {
            // Each stamp part shows only if it exists and details are shown; for example, text
            // present with details hidden gives GONE.
            boolean showStampIcon = hasStampIcon ? detailsShown : false;
            boolean showStampText = hasStampText ? detailsShown : false;
            if ((dirtyFlags & 0x49L) != 0) {
                if (showStampIcon) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (showStampText) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            stampIconVisibility = showStampIcon ? View.VISIBLE : View.GONE;
            stampTextVisibility = showStampText ? View.VISIBLE : View.GONE;
        } else {
            stampIconVisibility = 0;
            stampTextVisibility = 0;
        }

        // Each write below is guarded by the same mask used to compute its value, so defaults from
        // skipped branches never reach a view.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, durationText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView11.setVisibility(mapRouteVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The stamp background, icon, text and colours are written on trip changes (0x41);
            // their visibility is set separately under 0x49.
            ViewBindingAdapter.setBackground(this.mboundView6, Converters.convertColorToDrawable(stampBackgroundColor));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, stampIcon);
            TextViewBindingAdapter.setText(this.mboundView8, stampText);
            this.mboundView8.setTextColor(stampForegroundColor);
            this.endLabel.setVisibility(scoreVisibility);
            this.endLabel.setTextColor(scoreTextColor);
            this.separator.setVisibility(scoreVisibility);
            // setImageTintList exists only from API 21, so on older devices the icon is not
            // tinted.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.mboundView7.setImageTintList(Converters.convertColorToColorStateList(stampForegroundColor));
            }
        }
        // mboundView6 and bottomDivider show when details are shown. topDivider and moreButton show
        // in the opposite state.
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView6.setVisibility(expandedVisibility);
            this.topDivider.setVisibility(collapsedVisibility);
            this.bottomDivider.setVisibility(expandedVisibility);
            this.moreButton.setVisibility(collapsedVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Applied under 0x49, so a showDetails change alone still re-evaluates the stamp icon
            // and text against the current trip.
            this.mboundView7.setVisibility(stampIconVisibility);
            this.mboundView8.setVisibility(stampTextVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // amountLabel receives the distance text; with a null trip the text passed is null,
            // which clears the label.
            TextViewBindingAdapter.setText(this.amountLabel, distanceText);
        }
    }
}
