package widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.util.PatternsCompat;

/**
 * Validation of the sign-in and sign-up email fields. A login is either an email address or a
 * user name; a user name has no "@" and no white space.
 */
public final class InputValidator {
    public static final int ERROR_EMPTY = 1;
    public static final int ERROR_INVALID = 2;

    private InputValidator() {
    }

    public interface ValidationListener {
        /**
         * @param result the trimmed, valid text
         */
        void onValid(EditText view, Object result);

        /**
         * @param errorCode ERROR_EMPTY or ERROR_INVALID
         */
        void onInvalid(EditText view, Object errorCode);
    }

    /**
     * Checks a login field when it loses focus (once something was typed) and whenever validate
     * is called, and reports the outcome to its listener.
     */
    public static class FieldValidator implements View.OnFocusChangeListener {
        private final ValidationListener listener;

        public FieldValidator(ValidationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus && view instanceof EditText && !TextUtils.isEmpty(((EditText) view).getText())) {
                validate((EditText) view);
            }
        }

        public boolean validate(EditText view) {
            String value = view.getText().toString().trim();
            int error = 0;

            if (value.isEmpty()) {
                error = ERROR_EMPTY;
            } else if (value.contains("@")) {
                if (!PatternsCompat.EMAIL_ADDRESS.matcher(value).matches()) {
                    error = ERROR_INVALID;
                }
            } else if (!value.matches("\\S+")) {
                error = ERROR_INVALID;
            }

            if (error == 0) {
                listener.onValid(view, value);
                return true;
            }
            listener.onInvalid(view, error);
            return false;
        }
    }
}
