/*
 * Offers edit and delete choices in a dialog built from edit_delete_view, and each button closes
 * the dialog and then runs its own Runnable. The dialog uses the Context passed to the constructor
 * rather than the fragment's own. Both Runnables sit in nullable fields that the fragment's
 * dismiss override clears.
 */
package app.profile

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import app.ui.dialog.DialogFocusFragment
import com.oblazo.zenefleet.R

class EditDeleteDialog(
    private val context: Context,
    private var editAction: Runnable?,
    private var deleteAction: Runnable?
) : DialogFocusFragment() {
    /**
     * Dialog.dismiss is called here rather than the fragment's override, so editAction is not
     * cleared before it runs.
     */
    private fun onEditClicked(alertDialog: Dialog, view: View) {
        alertDialog.dismiss()
        editAction?.run()
    }

    /**
     * As with edit, the Dialog is closed directly and deleteAction stays set for the call that
     * follows.
     */
    private fun onDeleteClicked(alertDialog: Dialog, view: View) {
        alertDialog.dismiss()
        deleteAction?.run()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = Dialog(context)
        alertDialog.setContentView(R.layout.edit_delete_view)
        // Either !! lookup throws if edit_delete_view lacks that button id.
        val editButton = alertDialog.findViewById<Button>(R.id.editButton)!!
        editButton.setOnClickListener { view: View -> onEditClicked(alertDialog, view) }

        val deleteButton = alertDialog.findViewById<Button>(R.id.deleteButton)!!
        deleteButton.setOnClickListener { view: View -> onDeleteClicked(alertDialog, view) }
        return alertDialog
    }

    override fun dismiss() {
        // Both actions are cleared before super so neither can run afterwards. Any Error thrown by
        // super.dismiss is caught and ignored.
        editAction = null
        deleteAction = null
        try {
            super.dismiss()
        } catch (_: Error) {
            // DO NOTHING
        }
    }
}
