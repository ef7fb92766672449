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
    protected SettingsBinding(Object obj, View view, int localFieldCount, Button button, TextView textView, Button button2, TextView textView2, Button button3, TextView textView3, CardView cardView, ConstraintLayout constraintLayout, CardView cardView2, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, Button button4, TextView textView4, Button button5, TextView textView5, Button button6, TextView textView6, Button button7, TextView textView7, Button button8, TextView textView8, Button button9, TextView textView9, CardView cardView3, Button button10, TextView textView10, Button button11, TextView textView11, Button button12, TextView textView12, Button button13, TextView textView13, Button button14, TextView textView14, Button button15, TextView textView15, SwitchCompat switchCompat4) {
        super(obj, view, localFieldCount);
        this.signOutButton = button;
        this.signOutLabel = textView;
        this.deleteButton = button2;
        this.deleteLabel = textView2;
        this.editButton = button3;
        this.editLabel = textView3;
        this.profileCard = cardView;
        // The root layout is the eighth argument, between the profile and notifications cards.
        this.rootLayout = constraintLayout;
        this.notificationsCard = cardView2;
        this.pushSwitch = switchCompat;
        this.emailSwitch = switchCompat2;
        this.smsSwitch = switchCompat3;
        this.contactButton = button4;
        this.contactLabel = textView4;
        this.helpButton = button5;
        this.helpLabel = textView5;
        this.termsButton = button6;
        this.termsLabel = textView6;
        this.privacyButton = button7;
        this.privacyLabel = textView7;
        this.aboutButton = button8;
        this.aboutLabel = textView8;
        this.faqButton = button9;
        this.faqLabel = textView9;
        this.supportCard = cardView3;
        this.supportButton = button10;
        this.supportLabel = textView10;
        this.logoutButton = button11;
        this.logoutLabel = textView11;
        this.rateButton = button12;
        this.rateLabel = textView12;
        this.shareButton = button13;
        this.shareLabel = textView13;
        // reportButton and reportLabel are declared below the constructor. As finals, they must
        // still be assigned before it returns.
        this.reportButton = button14;
        this.reportLabel = textView14;
        this.feedbackButton = button15;
        this.feedbackLabel = textView15;
        // darkModeSwitch is the last parameter, separate from the other three switches.
        this.darkModeSwitch = switchCompat4;
    }

    public final Button reportButton;
    public final TextView reportLabel;
}
