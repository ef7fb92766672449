package app.ui.dialog;

/**
 * Base of the app's full-screen and sheet dialogs; it keeps the focus handling of
 * DialogFocusFragment (the dialog hides while another window holds focus).
 */
public abstract class BaseDialogFragment extends DialogFocusFragment {
}
