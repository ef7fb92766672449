/*
 * Shows or hides an error label in response to an email field's validation callbacks, choosing the
 * message from the field's text.
 */
package onboarding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblazo.zenefleet.R;

import widget.InputValidator;

public class EmailInputValidator implements InputValidator.ValidationListener {

    private TextView errorView;

    public EmailInputValidator(TextView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onValid(EditText view, Object result) {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void onInvalid(EditText view, Object errorCode) {
        // The spaces message needs a space and no '@'. For example, 'jo smith' gets it, while 'jo
        // s@x' gets the invalid-email message.
        if (!view.getText().toString().contains("@") && view.getText().toString().contains(" ")) {
            errorView.setText(R.string.username_error_spaces);
        } else {
            errorView.setText(R.string.error_email_invalid);
        }
        // The error view is made visible here, and onValid hides it again.
        errorView.setVisibility(View.VISIBLE);
    }
}
