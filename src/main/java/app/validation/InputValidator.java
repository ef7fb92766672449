package app.validation;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Validation of free-text form fields such as a vehicle registration number: a value is valid
 * when its trimmed text is not empty.
 */
public final class InputValidator {
    public static final int ERROR_EMPTY = widget.InputValidator.ERROR_EMPTY;

    private InputValidator() {
    }

    /** Same callbacks as the login field validator: onValid gets the trimmed text. */
    public interface ValidationListener extends widget.InputValidator.ValidationListener {
    }

    /**
     * Checks a field when it loses focus and whenever validate or isValid is called; the listener
     * hears the outcome only when notify is set.
     */
    public static class FocusValidator implements View.OnFocusChangeListener {
        private final ValidationListener listener;

        public FocusValidator(ValidationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus && view instanceof EditText) {
                validate((EditText) view, true);
            }
        }

        public boolean isValid(EditText view) {
            return validate(view, true);
        }

        public boolean validate(EditText view, boolean notify) {
            String value = view.getText().toString().trim();
            boolean valid = !TextUtils.isEmpty(value);
            if (notify) {
                if (valid) {
                    listener.onValid(view, value);
                } else {
                    listener.onInvalid(view, ERROR_EMPTY);
                }
            }
            return valid;
        }
    }
}
