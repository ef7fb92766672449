package app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.oblazo.zenefleet.view.ui.activities.MainActivity;

public class DialogFocusFragment extends AppCompatDialogFragment {
    @Nullable
    private MainActivity mainActivity;
    private ViewTreeObserver.OnWindowFocusChangeListener focusListener;
    
    /**
     * Fully hides the dialog while it lacks window focus and shows the activity loading state;
     * both reverse when focus returns.
     */
    private void applyWindowFocusAlpha(boolean hasFocus) {
        if((getDialog() != null) && (getDialog().getWindow() != null)) {
            getDialog().getWindow().getDecorView().setAlpha(hasFocus ? 1f : 0f);
        }
        if(mainActivity != null) mainActivity.setLoadingVisible(!hasFocus);
    }

    protected void attachFocusListener(Dialog dialog) {
        if(mainActivity != null) mainActivity.setWindowFocusLocked(true);
        // Kept in a field so the same listener object can be removed later.
        focusListener = this::applyWindowFocusAlpha;
        if(dialog.getWindow() != null)
            dialog.getWindow().getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Stays null under any other activity, and then only the dialog alpha changes.
        if(getActivity() instanceof MainActivity) mainActivity = (MainActivity) getActivity();
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Without a dialog there is no listener and no focus lock.
        if(getDialog() != null) attachFocusListener(getDialog());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Released on every teardown, even when no lock was taken.
        if(mainActivity != null) mainActivity.setWindowFocusLocked(false);
        if((focusListener != null) && (getDialog() != null) && (getDialog().getWindow() != null))
            getDialog().getWindow().getDecorView().getRootView().getViewTreeObserver()
                .removeOnWindowFocusChangeListener(focusListener);
        focusListener = null;
        // Removed above first: this dismisses the dialog and clears getDialog().
        super.onDestroyView();
    }
}
