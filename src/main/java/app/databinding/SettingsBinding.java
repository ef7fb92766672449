package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base exposing the settings screen's buttons, labels, switches and cards.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    public final Button aboutButton;
    public final TextView aboutLabel;
    public final Button contactButton;
    public final TextView contactLabel;
    public final SwitchCompat darkModeSwitch;
    public final Button deleteButton;
    public final TextView deleteLabel;
    public final SwitchCompat emailSwitch;
    public final Button editButton;
    public final TextView editLabel;
    public final Button faqButton;
    public final TextView faqLabel;
    public final Button feedbackButton;
    public final TextView feedbackLabel;
    public final Button helpButton;
    public final TextView helpLabel;
    public final Button logoutButton;
    public final TextView logoutLabel;
    public final CardView notificationsCard;
    public final Button privacyButton;
    public final TextView privacyLabel;
    public final CardView profileCard;
    public final SwitchCompat pushSwitch;
    public final Button rateButton;
    public final TextView rateLabel;
    public final ConstraintLayout rootLayout;
    public final Button shareButton;
    public final TextView shareLabel;
    public final Button signOutButton;
    public final TextView signOutLabel;
    public final SwitchCompat smsSwitch;
    public final CardView supportCard;
    public final Button supportButton;
    public final TextView supportLabel;
    public final Button termsButton;
    public final TextView termsLabel;

    /**
     * Subclasses must pass arguments in exactly this order, which does not follow the field order.
     * Many parameters share a type (Button, TextView, SwitchCompat), so a swapped position
     * compiles but binds the wrong view.
     */
    protected SettingsBinding(Object obj, View view, int localFieldCount, Button signOutButton, TextView signOutLabel, Button deleteButton, TextView deleteLabel, Button editButton, TextView editLabel, CardView profileCard, ConstraintLayout rootLayout, CardView notificationsCard, SwitchCompat pushSwitch, SwitchCompat emailSwitch, SwitchCompat smsSwitch, Button contactButton, TextView contactLabel, Button helpButton, TextView helpLabel, Button termsButton, TextView termsLabel, Button privacyButton, TextView privacyLabel, Button aboutButton, TextView aboutLabel, Button faqButton, TextView faqLabel, CardView supportCard, Button supportButton, TextView supportLabel, Button logoutButton, TextView logoutLabel, Button rateButton, TextView rateLabel, Button shareButton, TextView shareLabel, Button reportButton, TextView reportLabel, Button feedbackButton, TextView feedbackLabel, SwitchCompat darkModeSwitch) {
        super(obj, view, localFieldCount);
        this.signOutButton = signOutButton;
        this.signOutLabel = signOutLabel;
        this.deleteButton = deleteButton;
        this.deleteLabel = deleteLabel;
        this.editButton = editButton;
        this.editLabel = editLabel;
        this.profileCard = profileCard;
        // The root layout is the eighth argument, between the profile and notifications cards.
        this.rootLayout = rootLayout;
        this.notificationsCard = notificationsCard;
        this.pushSwitch = pushSwitch;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
        this.contactButton = contactButton;
        this.contactLabel = contactLabel;
        this.helpButton = helpButton;
        this.helpLabel = helpLabel;
        this.termsButton = termsButton;
        this.termsLabel = termsLabel;
        this.privacyButton = privacyButton;
        this.privacyLabel = privacyLabel;
        this.aboutButton = aboutButton;
        this.aboutLabel = aboutLabel;
        this.faqButton = faqButton;
        this.faqLabel = faqLabel;
        this.supportCard = supportCard;
        this.supportButton = supportButton;
        this.supportLabel = supportLabel;
        this.logoutButton = logoutButton;
        this.logoutLabel = logoutLabel;
        this.rateButton = rateButton;
        this.rateLabel = rateLabel;
        this.shareButton = shareButton;
        this.shareLabel = shareLabel;
        // reportButton and reportLabel are declared below the constructor. As finals, they must
        // still be assigned before it returns.
        this.reportButton = reportButton;
        this.reportLabel = reportLabel;
        this.feedbackButton = feedbackButton;
        this.feedbackLabel = feedbackLabel;
        // darkModeSwitch is the last parameter, separate from the other three switches.
        this.darkModeSwitch = darkModeSwitch;
    }

    public final Button reportButton;
    public final TextView reportLabel;
}
