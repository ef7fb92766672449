/*
 * Declares the view handles of a developer settings screen for data binding. It holds fifteen
 * Button fields, each paired with a TextView label, plus four SwitchCompat toggles, three CardView
 * sections and one ConstraintLayout root. A subclass passes every view into the protected
 * constructor, and the constructor stores each one in a public final field that screen code reads
 * directly. The class declares no binding variables and contains no logic beyond these
 * assignments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base exposing the developer settings screen's buttons, labels, switches and cards.
 */
public abstract class DevSettingsBinding extends ViewDataBinding {
    /**
     * Each Button is declared next to the TextView that labels it. The syncJourneyEvents pair is
     * declared after the constructor.
     */
    public final Button forceWhatsnew;
    public final TextView forceWhatsnewLabel;
    public final Button forceAvoidanceResync;
    public final TextView forceAvoidanceResyncLabel;
    /**
     * Of the four SwitchCompat fields, three are passed consecutively in the constructor while
     * this one is passed last, so their order differs from the field declarations.
     */
    public final SwitchCompat useWorkersForFeedback;
    public final Button clearLeaderboardPrefs;
    public final TextView clearLeaderboardPrefsLabel;
    public final SwitchCompat enableMixpanelUiSwitch;
    public final Button copyDb;
    public final TextView copyDbLabel;
    public final Button importDb;
    public final TextView importDbLabel;
    public final Button syncJourneys;
    public final TextView syncJourneysLabel;
    public final Button forceFeedSync;
    public final TextView forceFeedSyncLabel;
    public final Button resetOnboarding;
    public final TextView resetOnboardingLabel;
    /**
     * devSettingsLayout, debugLayout and manualDriveDevSettingsLayout are the three CardView
     * fields. Because they share a type, their constructor slots can be swapped without a compile
     * error.
     */
    public final CardView devSettingsLayout;
    public final Button forceScoresFeedResync;
    public final TextView forceScoresFeedResyncLabel;
    public final CardView debugLayout;
    public final SwitchCompat enableManualStart;
    public final Button scheduleOptimisationWalkthrough;
    public final TextView scheduleOptimisationWalkthroughLabel;
    /**
     * This is the only ConstraintLayout field, so passing any other view type in its slot fails to
     * compile.
     */
    public final ConstraintLayout rootLayout;
    public final Button setManualOptimisation;
    public final TextView setManualOptimisationLabel;
    public final Button clearDb;
    public final TextView clearDbLabel;
    public final SwitchCompat enrollMfaSwitch;
    public final CardView manualDriveDevSettingsLayout;
    /**
     * Paired with resetNotificationsLabel, whose name has no Events suffix. The two are passed
     * side by side in the constructor.
     */
    public final Button resetNotificationsEvents;
    public final TextView resetNotificationsLabel;
    public final Button forceScoreCardResync;
    public final TextView forceScoreCardResyncLabel;

    /**
     * Subclasses must pass arguments in exactly this order, which does not follow the field order.
     * Many parameters share a type (Button, TextView, SwitchCompat), so a swapped position
     * compiles but binds the wrong view.
     */
    protected DevSettingsBinding(Object obj, View view, int localFieldCount, Button clearDb, TextView clearDbLabel, Button clearLeaderboardPrefs, TextView clearLeaderboardPrefsLabel, Button copyDb, TextView copyDbLabel, CardView debugLayout, ConstraintLayout rootLayout, CardView devSettingsLayout, SwitchCompat enableManualStart, SwitchCompat enableMixpanelUiSwitch, SwitchCompat enrollMfaSwitch, Button forceAvoidanceResync, TextView forceAvoidanceResyncLabel, Button forceFeedSync, TextView forceFeedSyncLabel, Button forceScoreCardResync, TextView forceScoreCardResyncLabel, Button forceScoresFeedResync, TextView forceScoresFeedResyncLabel, Button forceWhatsnew, TextView forceWhatsnewLabel, Button importDb, TextView importDbLabel, CardView manualDriveDevSettingsLayout, Button resetNotificationsEvents, TextView resetNotificationsLabel, Button resetOnboarding, TextView resetOnboardingLabel, Button scheduleOptimisationWalkthrough, TextView scheduleOptimisationWalkthroughLabel, Button setManualOptimisation, TextView setManualOptimisationLabel, Button syncJourneyEvents, TextView syncJourneyEventsLabel, Button syncJourneys, TextView syncJourneysLabel, SwitchCompat useWorkersForFeedback) {
        // Java requires the super call to come first, so no view field is assigned yet while
        // ViewDataBinding's constructor runs.
        super(obj, view, localFieldCount);
        // These assignments follow the parameter list, not the field declarations, and each final
        // field must be set exactly once here or compilation fails.
        this.clearDb = clearDb;
        this.clearDbLabel = clearDbLabel;
        this.clearLeaderboardPrefs = clearLeaderboardPrefs;
        this.clearLeaderboardPrefsLabel = clearLeaderboardPrefsLabel;
        this.copyDb = copyDb;
        this.copyDbLabel = copyDbLabel;
        this.debugLayout = debugLayout;
        // The root layout is the eighth argument, between the profile and notifications cards.
        this.rootLayout = rootLayout;
        this.devSettingsLayout = devSettingsLayout;
        this.enableManualStart = enableManualStart;
        this.enableMixpanelUiSwitch = enableMixpanelUiSwitch;
        this.enrollMfaSwitch = enrollMfaSwitch;
        this.forceAvoidanceResync = forceAvoidanceResync;
        this.forceAvoidanceResyncLabel = forceAvoidanceResyncLabel;
        this.forceFeedSync = forceFeedSync;
        this.forceFeedSyncLabel = forceFeedSyncLabel;
        this.forceScoreCardResync = forceScoreCardResync;
        this.forceScoreCardResyncLabel = forceScoreCardResyncLabel;
        this.forceScoresFeedResync = forceScoresFeedResync;
        this.forceScoresFeedResyncLabel = forceScoresFeedResyncLabel;
        this.forceWhatsnew = forceWhatsnew;
        this.forceWhatsnewLabel = forceWhatsnewLabel;
        this.importDb = importDb;
        this.importDbLabel = importDbLabel;
        this.manualDriveDevSettingsLayout = manualDriveDevSettingsLayout;
        this.resetNotificationsEvents = resetNotificationsEvents;
        this.resetNotificationsLabel = resetNotificationsLabel;
        this.resetOnboarding = resetOnboarding;
        this.resetOnboardingLabel = resetOnboardingLabel;
        this.scheduleOptimisationWalkthrough = scheduleOptimisationWalkthrough;
        this.scheduleOptimisationWalkthroughLabel = scheduleOptimisationWalkthroughLabel;
        this.setManualOptimisation = setManualOptimisation;
        this.setManualOptimisationLabel = setManualOptimisationLabel;
        // syncJourneyEvents and syncJourneyEventsLabel are declared below the constructor. As
        // finals, they must still be assigned before it returns.
        this.syncJourneyEvents = syncJourneyEvents;
        this.syncJourneyEventsLabel = syncJourneyEventsLabel;
        // This pair comes after the syncJourneyEvents pair in the parameter list, even though it
        // is declared earlier among the fields.
        this.syncJourneys = syncJourneys;
        this.syncJourneysLabel = syncJourneysLabel;
        // useWorkersForFeedback is the last parameter, separate from the other three switches.
        this.useWorkersForFeedback = useWorkersForFeedback;
    }

    /**
     * Where these fields sit in the class body does not affect initialization, because they have
     * no initializer and are assigned only in the constructor.
     */
    public final Button syncJourneyEvents;
    public final TextView syncJourneyEventsLabel;
}
