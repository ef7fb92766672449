package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The app's message and confirmation dialog: a title, a message and up to two buttons, each of
 * which runs its action and closes the dialog. A null title or message is left out. The negative
 * button shows only when a negative action is given; NO_OP/NO_ACTION/DEFAULT_CANCEL give a
 * negative button that only closes the dialog. Without a negative action, back and a tap outside
 * leave the dialog up: it closes only through its button.
 *
 * The texts are kept in the arguments; the actions are held in memory only, so a dialog the
 * system recreates closes without running them.
 */
class ConfirmationDialog : DialogFragment() {

    private var onPositive: Runnable? = null
    private var onNegative: Runnable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
        args.getCharSequence(ARG_TITLE)?.let { builder.setTitle(it) }
        args.getCharSequence(ARG_MESSAGE)?.let { builder.setMessage(it) }
        val positiveLabel = args.getCharSequence(ARG_POSITIVE) ?: getString(android.R.string.ok)
        builder.setPositiveButton(positiveLabel) { _, _ -> onPositive?.run() }
        if (onNegative != null) {
            val negativeLabel = args.getCharSequence(ARG_NEGATIVE) ?: getString(android.R.string.cancel)
            builder.setNegativeButton(negativeLabel) { _, _ -> onNegative?.run() }
        }
        return builder.create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_POSITIVE = "positive"
        private const val ARG_NEGATIVE = "negative"

        /** Style for [newConfirmation]: the framed dialog style. */
        @JvmField
        val DEFAULT_STYLE: Int = DialogFragment.STYLE_NORMAL

        /** Negative actions that only close the dialog. */
        @JvmField
        val NO_OP: Runnable = Runnable { }

        @JvmField
        val NO_ACTION: Runnable = NO_OP

        @JvmField
        val DEFAULT_CANCEL: Runnable = NO_OP

        /**
         * Title, message, and the label and action of each button. A null label takes the
         * platform OK/Cancel text; a null negative action leaves the negative button out.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: CharSequence?,
            message: CharSequence?,
            positiveLabel: CharSequence? = null,
            onPositive: Runnable? = null,
            negativeLabel: CharSequence? = null,
            onNegative: Runnable? = null
        ): ConfirmationDialog {
            val dialog = ConfirmationDialog()
            dialog.arguments = Bundle().apply {
                putCharSequence(ARG_TITLE, title)
                putCharSequence(ARG_MESSAGE, message)
                putCharSequence(ARG_POSITIVE, positiveLabel)
                putCharSequence(ARG_NEGATIVE, negativeLabel)
            }
            dialog.onPositive = onPositive
            dialog.onNegative = onNegative
            dialog.isCancelable = onNegative != null
            return dialog
        }

        /** OK runs [onPositive]; with [onNegative], a Cancel button runs it. */
        @JvmStatic
        @JvmOverloads
        fun create(
            title: CharSequence?,
            message: CharSequence?,
            onPositive: Runnable? = null,
            onNegative: Runnable? = null
        ): ConfirmationDialog = newInstance(title, message, null, onPositive, null, onNegative)

        /** A single OK button that runs [action]. */
        @JvmStatic
        fun createWithAction(title: CharSequence?, information: CharSequence?, action: Runnable?): ConfirmationDialog =
            create(title, information, action)

        @JvmStatic
        fun createWithActions(
            title: CharSequence?,
            message: CharSequence?,
            onPositive: Runnable?,
            onNegative: Runnable?
        ): ConfirmationDialog = create(title, message, onPositive, onNegative)

        /** OK runs [onConfirm], Cancel runs [onCancel]. */
        @JvmStatic
        fun newConfirmation(
            title: CharSequence?,
            message: CharSequence?,
            onConfirm: Runnable?,
            onCancel: Runnable?
        ): ConfirmationDialog = create(title, message, onConfirm, onCancel)

        /** OK runs [onConfirm], Cancel only closes; [style] is a DialogFragment style. */
        @JvmStatic
        fun newConfirmation(
            title: CharSequence?,
            message: CharSequence?,
            onConfirm: Runnable?,
            style: Int
        ): ConfirmationDialog = create(title, message, onConfirm, NO_OP).apply { setStyle(style, 0) }

        @JvmStatic
        fun newConfirmDialog(
            title: CharSequence?,
            message: CharSequence?,
            onConfirm: Runnable?,
            onCancel: Runnable?
        ): ConfirmationDialog = create(title, message, onConfirm, onCancel)

        @JvmStatic
        fun newInstanceWithNegative(
            title: CharSequence?,
            message: CharSequence?,
            positiveLabel: CharSequence?,
            onPositive: Runnable?,
            negativeLabel: CharSequence?,
            onNegative: Runnable?
        ): ConfirmationDialog = newInstance(title, message, positiveLabel, onPositive, negativeLabel, onNegative)

        @JvmStatic
        fun newChoiceDialog(
            title: CharSequence?,
            message: CharSequence?,
            positiveLabel: CharSequence?,
            onPositive: Runnable?,
            negativeLabel: CharSequence?,
            onNegative: Runnable?
        ): ConfirmationDialog = newInstance(title, message, positiveLabel, onPositive, negativeLabel, onNegative)

        /** A message with a single OK button that runs [onDismiss], if given. */
        @JvmStatic
        @JvmOverloads
        fun newMessage(title: CharSequence?, message: CharSequence?, onDismiss: Runnable? = null): ConfirmationDialog =
            create(title, message, onDismiss)

        @JvmStatic
        fun newMessageInstance(title: CharSequence?, message: CharSequence?): ConfirmationDialog =
            create(title, message)

        @JvmStatic
        fun newErrorInstance(title: CharSequence?, message: CharSequence?): ConfirmationDialog =
            create(title, message)

        @JvmStatic
        fun newInstanceWithAction(title: CharSequence?, message: CharSequence?, action: Runnable?): ConfirmationDialog =
            create(title, message, action)

        @JvmStatic
        fun newSingleActionInstance(title: CharSequence?, message: CharSequence?, action: Runnable?): ConfirmationDialog =
            create(title, message, action)

        @JvmStatic
        fun newInfoDialog(title: CharSequence?, message: CharSequence?, action: Runnable?): ConfirmationDialog =
            create(title, message, action)

        @JvmStatic
        fun newAlertDialog(title: CharSequence?, message: CharSequence?, action: Runnable?): ConfirmationDialog =
            create(title, message, action)
    }
}
