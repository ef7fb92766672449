/*
 * Shows a confirmation dialog built from delete_view whose delete button closes the dialog and
 * then runs the Runnable given to the constructor; the fragment's dismiss clears that Runnable.
 */
package app.profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.ui.dialog.DialogFocusFragment
import com.oblazo.zenefleet.R

class DeleteConfirmDialog(private var deleteAction: Runnable?) : DialogFocusFragment() {
    /**
     * This calls Dialog.dismiss, not the fragment's dismiss override, so deleteAction is still set
     * when the next line reads it.
     */
    private fun onDeleteClicked(alertDialog: Dialog, view: View) {
        alertDialog.dismiss()
        deleteAction?.run()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = Dialog(requireContext())
        alertDialog.setContentView(R.layout.delete_view)
        // The !! throws if the delete_view layout has no view with the deleteButton id.
        val deleteButton = alertDialog.findViewById<Button>(R.id.deleteButton)!!
        deleteButton.setOnClickListener { view: View ->
            onDeleteClicked(
                alertDialog,
                view
            )
        }
        return alertDialog
    }

    override fun dismiss() {
        // Cleared before super so a late click runs nothing. Any Error thrown by super.dismiss is
        // caught and ignored.
        deleteAction = null
        try {
            super.dismiss()
        } catch (_: Error) {
            // DO NOTHING
        }
    }
}
