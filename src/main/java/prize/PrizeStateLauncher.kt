/*
 * Shows the prize dialog at most once under a shared tag. It leaves early if a found dialog is
 * already visible, and otherwise reuses the found dialog or creates one. It then shows the dialog
 * unless the manager has saved its state. The wrapped callbacks dismiss the dialog before
 * forwarding.
 */
package prize

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util.AppLog
import com.oblazo.zenefleet.model.PrizeData

internal class PrizeStateLauncher {
    companion object {
        private val TAG: String = AppLog.tagFor(PrizeStateLauncher::class.java)

        fun launch(
            fragmentManager: FragmentManager,
            prizeData: PrizeData,
            onRedeemRewardCallback: ((brandCode: String?) -> Unit)?,
            onViewBrightRewardsCallback: (() -> Unit)?
        ) {
            var dialog: DialogFragment? =
                fragmentManager.findFragmentByTag(PrizeStateFragment.tag) as? DialogFragment
            // Returns only when the found dialog is visibly showing and its state is not saved; a
            // found dialog that is hidden falls through and is shown again.
            if (dialog != null && dialog.dialog?.isShowing == true && !dialog.isStateSaved) {
                AppLog.logIfInitialized(TAG, "Prize State already in progress exiting")
                return
            }

            // These lambdas capture the variable, not its value, so after the assignment below
            // they dismiss the newly created fragment.
            val onDismissClicked = { dialog?.dismiss() }
            val onRedeemRewardClicked = { brandCode: String? ->
                dialog?.dismiss()
                onRedeemRewardCallback?.invoke(brandCode)
            }
            val onViewBrightRewardClicked = {
                dialog?.dismiss()
                onViewBrightRewardsCallback?.invoke()
            }

            // Reuse a dialog that is still attached but not showing.
            if (dialog == null) {
                // Only a new fragment gets this prizeData and these callbacks; a reused one keeps
                // its earlier configuration.
                dialog = PrizeStateFragment.newInstance(
                    prizeData = prizeData,
                    onDismissCallback = onDismissClicked,
                    onClaimLaterCallback = onDismissClicked,
                    onRedeemRewardCallback = onRedeemRewardClicked,
                    onViewBrightRewardsCallback = onViewBrightRewardClicked
                )
            }

            // Showing after state is saved would commit a fragment transaction too late, so the
            // call is dropped.
            if (fragmentManager.isStateSaved) return
            // An added fragment only needs its Dialog shown again; otherwise show adds the
            // fragment under the tag.
            if (dialog?.isAdded == true) {
                dialog?.dialog?.show()
            } else {
                dialog?.show(fragmentManager, PrizeStateFragment.tag)
            }
        }
    }
}
