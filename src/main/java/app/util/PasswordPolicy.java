package app.util;

import android.view.View;
import android.widget.TextView;

import com.oblazo.zenefleet.R;

/**
 * The password rule of sign-up and password change: at least 8 characters, with upper and lower
 * case letters and a digit. check shows the rule in the error view when a password breaks it and
 * hides the error view otherwise.
 */
public final class PasswordPolicy {
    public static final PasswordPolicy checker = new PasswordPolicy(8);

    private final int minLength;

    private PasswordPolicy(int minLength) {
        this.minLength = minLength;
    }

    public boolean isValid(CharSequence password) {
        if (password == null || password.length() < minLength) {
            return false;
        }
        boolean upper = false;
        boolean lower = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isUpperCase(c)) {
                upper = true;
            } else if (Character.isLowerCase(c)) {
                lower = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            }
        }
        return upper && lower && digit;
    }

    public boolean check(TextView passwordView, TextView errorView) {
        boolean valid = isValid(passwordView.getText());
        if (valid) {
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setText(R.string.error_password_policy);
            errorView.setVisibility(View.VISIBLE);
        }
        return valid;
    }

    public boolean validate(TextView passwordView, TextView errorView) {
        return check(passwordView, errorView);
    }
}
