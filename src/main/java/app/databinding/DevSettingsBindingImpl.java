/*
 * Turns the inflated developer settings screen into typed fields: mapBindings fills a 38-slot
 * array using the id table, and the private constructor casts each slot to a Button, TextView,
 * SwitchCompat, CardView or the root ConstraintLayout. Nothing is observed and no variables exist,
 * so the binding's own state is a single dirty flag raised by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. This class never sets a listener or a value
 * on any of these views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.oblazo.zenefleet.R;

/**
 * Binds the developer settings layout to DevSettingsBinding. It declares no variables, so a binding
 * pass only clears the dirty flag.
 */
public class DevSettingsBindingImpl extends DevSettingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 37 go to views found by id and slot 0 to the root. Cards sit in slots 1, 3
        // and 7 and switches in 2, 4, 5 and 6. Buttons and their labels share adjacent slots, but
        // not always button first: the clear database button is 14 with its label 15, while the
        // notification reset label is 20 and its button 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manual_drive_dev_settings_layout, 1);
        sViewsWithIds.put(R.id.enable_manual_start, 2);
        sViewsWithIds.put(R.id.dev_settings_layout, 3);
        sViewsWithIds.put(R.id.use_workers_for_feedback, 4);
        sViewsWithIds.put(R.id.enable_mixpanel_ui_switch, 5);
        sViewsWithIds.put(R.id.enroll_mfa_switch, 6);
        sViewsWithIds.put(R.id.debug_layout, 7);
        sViewsWithIds.put(R.id.reset_onboarding, 8);
        sViewsWithIds.put(R.id.reset_onboarding_label, 9);
        sViewsWithIds.put(R.id.copy_db, 10);
        sViewsWithIds.put(R.id.copy_db_label, 11);
        sViewsWithIds.put(R.id.import_db, 12);
        sViewsWithIds.put(R.id.import_db_label, 13);
        sViewsWithIds.put(R.id.clear_db, 14);
        sViewsWithIds.put(R.id.clear_db_label, 15);
        sViewsWithIds.put(R.id.sync_journeys, 16);
        sViewsWithIds.put(R.id.sync_journeys_label, 17);
        sViewsWithIds.put(R.id.sync_journey_events, 18);
        sViewsWithIds.put(R.id.sync_journey_events_label, 19);
        sViewsWithIds.put(R.id.reset_notifications_label, 20);
        sViewsWithIds.put(R.id.reset_notifications_events, 21);
        sViewsWithIds.put(R.id.schedule_optimisation_walkthrough, 22);
        sViewsWithIds.put(R.id.schedule_optimisation_walkthrough_label, 23);
        sViewsWithIds.put(R.id.force_feed_sync, 24);
        sViewsWithIds.put(R.id.force_feed_sync_label, 25);
        sViewsWithIds.put(R.id.set_manual_optimisation_label, 26);
        sViewsWithIds.put(R.id.set_manual_optimisation, 27);
        sViewsWithIds.put(R.id.force_whatsnew_label, 28);
        sViewsWithIds.put(R.id.force_whatsnew, 29);
        sViewsWithIds.put(R.id.force_scores_feed_resync_label, 30);
        sViewsWithIds.put(R.id.force_scores_feed_resync, 31);
        sViewsWithIds.put(R.id.force_score_card_resync_label, 32);
        sViewsWithIds.put(R.id.force_score_card_resync, 33);
        sViewsWithIds.put(R.id.clear_leaderboard_prefs_label, 34);
        sViewsWithIds.put(R.id.clear_leaderboard_prefs, 35);
        sViewsWithIds.put(R.id.force_avoidance_resync, 36);
        sViewsWithIds.put(R.id.force_avoidance_resync_label, 37);
    }

    // db flag for conditional binding
    private long mDirtyFlags = -1L;

    public DevSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 38 covers the root in slot 0 plus slots 1 to 37 from the table; an index of 38 or more
        // in the table would fall outside the array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private DevSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Each argument is cast from its slot in DevSettingsBinding parameter order. A wrong index or
        // type throws ClassCastException when the layout is inflated.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (TextView) bindings[15]
            , (Button) bindings[35]
            , (TextView) bindings[34]
            , (Button) bindings[10]
            , (TextView) bindings[11]
            , (CardView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (CardView) bindings[3]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[5]
            , (SwitchCompat) bindings[6]
            , (Button) bindings[36]
            , (TextView) bindings[37]
            , (Button) bindings[24]
            , (TextView) bindings[25]
            , (Button) bindings[33]
            , (TextView) bindings[32]
            , (Button) bindings[31]
            , (TextView) bindings[30]
            , (Button) bindings[29]
            , (TextView) bindings[28]
            , (Button) bindings[12]
            , (TextView) bindings[13]
            , (CardView) bindings[1]
            , (Button) bindings[21]
            , (TextView) bindings[20]
            , (Button) bindings[8]
            , (TextView) bindings[9]
            , (Button) bindings[22]
            , (TextView) bindings[23]
            , (Button) bindings[27]
            , (TextView) bindings[26]
            , (Button) bindings[18]
            , (TextView) bindings[19]
            , (Button) bindings[16]
            , (TextView) bindings[17]
            , (SwitchCompat) bindings[4]
            );
        // rootLayout is slot 0, the root ConstraintLayout; its binding tag is cleared once mapping
        // has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, even though that pass only resets
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 means only that a pass is owed; there are no per-field bits to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass, and again after any later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared in this layout.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing outside can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

}
