/*
 * Adapts TextWatcher to a single-method Listener, so callers can pass a lambda. The before-change
 * and on-change callbacks do nothing.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that hands only the after-change text to its listener.
 */
public class AfterTextChangedWatcher implements TextWatcher {

    public interface Listener {
        void afterTextChanged(Editable editable);
    }

    private final Listener listener;

    public AfterTextChangedWatcher(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The same Editable is passed on. If the listener edits it, the field changes and this
        // watcher fires again.
        listener.afterTextChanged(s);
    }
}
