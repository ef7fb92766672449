/*
 * Declares the view handles of the profile settings screen for data binding, along with the
 * profile and hasChanges state that subclasses fill in. A subclass builds it by passing each
 * inflated view into the protected constructor in one fixed order, and the constructor stores them
 * in public final fields that screen code reads directly. One LinearLayout is not passed in but is
 * looked up under the root view by resource id. The two abstract setters are where callers hand in
 * the editable flag and the Profile, and the subclass decides how each updates the fields and
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView;
import com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView;
import com.oblazo.zenefleet.view.profile.Profile;

/**
 * Base class for the profile settings screen: 54 view fields plus the profile and hasChanges
 * variables. It holds no binding logic; the subclass supplies it.
 */
public abstract class AbstractProfileSettingsBinding extends ViewDataBinding {

    /**
     * Every view field is public and final, assigned once in the constructor and never replaced,
     * so a reference read from this binding stays the same for the binding's whole lifetime.
     */
    public final SettingsRowView settingsRowFirst;

    public final CardView cardFirst;

    public final ImageView imageFirst;

    public final SwitchCompat switchFirst;

    public final TextView labelFirst;

    public final CardView cardSecond;

    public final ImageView imageSecond;

    public final SwitchCompat switchSecond;

    public final TextView labelSecond;

    public final SettingsRowView settingsRowSecond;

    public final CardView cardThird;

    public final ImageView imageThird;

    public final SwitchCompat switchThird;

    public final TextView labelThird;

    public final ImageView imageFourth;

    public final SettingsRowView settingsRowThird;

    public final ImageView imageFifth;

    public final SwitchCompat switchFourth;

    public final RelativeLayout relativeLayoutFirst;

    public final SettingsRowView settingsRowFourth;

    public final SettingsRowView settingsRowFifth;

    /**
     * Three CheckableImageView fields and thirteen SettingsRowView fields are declared, all filled
     * by position in the constructor, so rows of the same type depend entirely on argument order.
     */
    public final CheckableImageView checkableImageFirst;

    public final LinearLayout linearLayoutFirst;

    public final CardView cardSixth;

    public final CardView cardSeventh;

    public final TextView labelFourth;

    public final TextView labelFifth;

    public final LinearLayout linearLayoutSecond;

    public final SettingsRowView settingsRowSixth;

    public final LinearLayout linearLayoutThird;

    public final SettingsRowView settingsRowSeventh;

    public final LinearLayout linearLayoutFourth;

    /**
     * CoordinatorLayout, NestedScrollView, ConstraintLayout and RelativeLayout each appear in only
     * one field, so a subclass that swaps one of these arguments with another gets a compile error
     * rather than a silent mix-up.
     */
    public final CoordinatorLayout coordinatorLayoutMain;

    public final SettingsRowView settingsRowEighth;

    public final NestedScrollView scrollView;

    public final SettingsRowView settingsRowNinth;

    public final TextView labelSixth;

    public final ConstraintLayout constraintLayoutMain;

    public final CheckableImageView checkableImageSecond;

    public final LinearLayout linearLayoutFifth;

    public final SettingsRowView settingsRowTenth;

    public final SettingsRowView settingsRowEleventh;

    public final LinearLayout linearLayoutSixth;

    public final SettingsRowView settingsRowTwelfth;

    public final SettingsRowView settingsRowThirteenth;

    public final CardView cardEighth;

    public final ImageView imageSixth;

    public final TextView labelSeventh;

    public final TextView labelEighth;

    public final TextView labelNinth;

    public final TextView labelTenth;

    public final CheckableImageView checkableImageThird;

    public final LinearLayout linearLayoutSeventh;

    /**
     * This is the only view field with no constructor parameter; the constructor fills it by an id
     * lookup under the root instead.
     */
    public final LinearLayout linearLayoutEighth;

    /**
     * Filled from the final constructor argument, which comes directly after linearLayoutSeventh
     * in the signature.
     */
    public final TextView labelEleventh;

    /**
     * The base never assigns these two fields. Until a subclass setter runs, profile is null and
     * hasChanges is false.
     */
    protected Profile profile;

    /**
     * No getter is declared for this flag; subclasses read and write it through the protected
     * field.
     */
    protected boolean hasChanges;

    /**
     * All 54 views are passed by position, and many share a type: 13 SettingsRowView, 11 TextView,
     * 7 LinearLayout, 6 CardView, 6 ImageView, 4 SwitchCompat and 3 CheckableImageView. A
     * misordered argument of the same type still compiles and silently swaps views.
     */
    protected AbstractProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            SettingsRowView settingsRowFirst, CardView cardFirst, ImageView imageFirst,
                            SwitchCompat switchFirst, TextView labelFirst, CardView cardSecond,
                            ImageView imageSecond, SwitchCompat switchSecond, TextView labelSecond,
                            SettingsRowView settingsRowSecond, CardView cardThird, ImageView imageThird,
                            SwitchCompat switchThird, TextView labelThird, ImageView imageFourth,
                            SettingsRowView settingsRowThird, ImageView imageFifth, SwitchCompat switchFourth,
                            RelativeLayout relativeLayoutFirst, SettingsRowView settingsRowFourth,
                            SettingsRowView settingsRowFifth, CheckableImageView checkableImageFirst,
                            LinearLayout linearLayoutFirst, CardView cardSixth, CardView cardSeventh,
                            TextView labelFourth, TextView labelFifth, LinearLayout linearLayoutSecond,
                            SettingsRowView settingsRowSixth, LinearLayout linearLayoutThird,
                            SettingsRowView settingsRowSeventh, LinearLayout linearLayoutFourth,
                            CoordinatorLayout coordinatorLayoutMain, SettingsRowView settingsRowEighth,
                            NestedScrollView scrollView, SettingsRowView settingsRowNinth,
                            TextView labelSixth, ConstraintLayout constraintLayoutMain,
                            CheckableImageView checkableImageSecond, LinearLayout linearLayoutFifth,
                            SettingsRowView settingsRowTenth, SettingsRowView settingsRowEleventh,
                            LinearLayout linearLayoutSixth, SettingsRowView settingsRowTwelfth,
                            SettingsRowView settingsRowThirteenth, CardView cardEighth, ImageView imageSixth,
                            TextView labelSeventh, TextView labelEighth, TextView labelNinth,
                            TextView labelTenth, CheckableImageView checkableImageThird,
                            LinearLayout linearLayoutSeventh, TextView labelEleventh) {
        // _localFieldCount is how many observable locals the subclass tracks. It sizes the base's
        // table of change listeners.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once before the constructor returns, so
        // dropping one of these lines fails compilation. Order among them does not matter, because
        // none reads another field.
        this.settingsRowFirst = settingsRowFirst;
        this.cardFirst = cardFirst;
        this.imageFirst = imageFirst;
        this.switchFirst = switchFirst;
        this.labelFirst = labelFirst;
        this.cardSecond = cardSecond;
        this.imageSecond = imageSecond;
        this.switchSecond = switchSecond;
        this.labelSecond = labelSecond;
        this.settingsRowSecond = settingsRowSecond;
        this.cardThird = cardThird;
        this.imageThird = imageThird;
        this.switchThird = switchThird;
        this.labelThird = labelThird;
        this.imageFourth = imageFourth;
        this.settingsRowThird = settingsRowThird;
        this.imageFifth = imageFifth;
        this.switchFourth = switchFourth;
        // The only RelativeLayout argument, so its slot is fixed by type, unlike the neighbouring
        // SettingsRowView rows.
        this.relativeLayoutFirst = relativeLayoutFirst;
        this.settingsRowFourth = settingsRowFourth;
        this.settingsRowFifth = settingsRowFifth;
        this.checkableImageFirst = checkableImageFirst;
        this.linearLayoutFirst = linearLayoutFirst;
        this.cardSixth = cardSixth;
        this.cardSeventh = cardSeventh;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.linearLayoutSecond = linearLayoutSecond;
        this.settingsRowSixth = settingsRowSixth;
        this.linearLayoutThird = linearLayoutThird;
        this.settingsRowSeventh = settingsRowSeventh;
        this.linearLayoutFourth = linearLayoutFourth;
        // The three top-level containers sit mid-list among the rows and labels rather than first,
        // so their argument positions must be matched by counting, not by where they appear in the
        // layout.
        this.coordinatorLayoutMain = coordinatorLayoutMain;
        this.settingsRowEighth = settingsRowEighth;
        this.scrollView = scrollView;
        this.settingsRowNinth = settingsRowNinth;
        this.labelSixth = labelSixth;
        this.constraintLayoutMain = constraintLayoutMain;
        this.checkableImageSecond = checkableImageSecond;
        this.linearLayoutFifth = linearLayoutFifth;
        this.settingsRowTenth = settingsRowTenth;
        this.settingsRowEleventh = settingsRowEleventh;
        this.linearLayoutSixth = linearLayoutSixth;
        this.settingsRowTwelfth = settingsRowTwelfth;
        this.settingsRowThirteenth = settingsRowThirteenth;
        this.cardEighth = cardEighth;
        this.imageSixth = imageSixth;
        this.labelSeventh = labelSeventh;
        this.labelEighth = labelEighth;
        this.labelNinth = labelNinth;
        this.labelTenth = labelTenth;
        this.checkableImageThird = checkableImageThird;
        this.linearLayoutSeventh = linearLayoutSeventh;
        // Unlike every other field, this one is resolved here from _root by resource id and not
        // passed in. findViewById searches only _root and its descendants, so the field holds null
        // when the layout given as _root contains no view with the delete_account_container id.
        // Because the field is final and set in the base, a subclass has no way to supply or
        // replace it.
        this.linearLayoutEighth = _root.findViewById(com.oblazo.zenefleet.R.id.delete_account_container);
        this.labelEleventh = labelEleventh;
    }

    /**
     * Both setters are abstract. The base declares the fields but leaves storing the value and
     * requesting a rebind to the subclass.
     */
    public abstract void setEditable(boolean editable);

    /**
     * The argument is not null-checked in the base, so whether a null Profile is accepted depends
     * entirely on the subclass implementation.
     */
    public abstract void setProfile(Profile profile);
}
