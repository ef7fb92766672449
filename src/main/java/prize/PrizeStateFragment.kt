/*
 * Shows a prize result as a frameless, full-screen dialog whose content is a PrizeStateView.
 * newInstance calls configure, which stores the prize data and the callbacks in fields.
 * onCreateView then reads those fields, wires the view's events to them, picks a won, runner-up or
 * lost status and logs the matching analytics screen.
 */
package prize

import ci.AnalyticsEvents
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.AppSession
import app.ui.dialog.BaseDialogFragment
import app.util.AppLog
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.PrizeData

class PrizeStateFragment : BaseDialogFragment() {

    companion object {

        private val TAG: String = AppLog.tagFor(PrizeStateFragment::class.java)

        fun newInstance(
            prizeData: PrizeData,
            onDismissCallback: (() -> Unit?)?,
            onClaimLaterCallback: (() -> Unit?)?,
            onRedeemRewardCallback: ((brandCode: String?) -> Unit?)?,
            onViewBrightRewardsCallback: (() -> Unit?)?
        ): PrizeStateFragment {
            val fragment = PrizeStateFragment()
            fragment.configure(
                prizeData,
                onDismissCallback,
                onClaimLaterCallback,
                onRedeemRewardCallback,
                onViewBrightRewardsCallback
            )
            return fragment
        }

        /**
         * Exposes the private TAG so the launcher finds and shows the fragment under the same tag.
         */
        val tag get() = PrizeStateFragment.TAG
    }

    private var prizeData: PrizeData? = null
    private var dialog: PrizeStateView? = null
    private var onDismissCallback: (() -> Unit?)? = null
    private var onClaimLaterCallback: (() -> Unit?)? = null
    private var onRedeemRewardCallback: ((brandCode: String?) -> Unit?)? = null
    private var onViewBrightRewardsCallback: (() -> Unit?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature is requested on the fresh dialog because a window feature must be
        // requested before its content is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Must run before onCreateView, which reads these fields; the values come only from this call.
     */
    fun configure(
        prizeData: PrizeData,
        onDismissCallback: (() -> Unit?)?,
        onClaimLaterCallback: (() -> Unit?)?,
        onRedeemRewardCallback: ((brandCode: String?) -> Unit?)?,
        onViewBrightRewardsCallback: (() -> Unit?)?
    ) {
        this.prizeData = prizeData
        this.onDismissCallback = onDismissCallback
        this.onClaimLaterCallback = onClaimLaterCallback
        this.onRedeemRewardCallback = onRedeemRewardCallback
        this.onViewBrightRewardsCallback = onViewBrightRewardsCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called here; the
        // current theme is passed through unchanged.
        setStyle(DialogFragment.STYLE_NO_FRAME, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog = PrizeStateView(requireContext())
        dialog?.prizeData = prizeData
        // Each lambda reads the callback field when it is invoked, so a later configure call
        // changes what the view triggers; a null field makes the event do nothing.
        dialog?.onDismissCallback = { onDismissCallback?.invoke() }
        dialog?.onClaimLaterCallback = { onClaimLaterCallback?.invoke() }
        dialog?.onRedeemRewardCallback = { onRedeemRewardCallback?.invoke(it) }
        dialog?.onViewBrightRewards = { onViewBrightRewardsCallback?.invoke() }
        // Copies the code to the primary clipboard as plain text and shows a short toast; if the
        // clipboard service is unavailable, nothing is copied but the toast still appears.
        dialog?.onCopyToClipboard = { voucherCode ->
            val clipboard =
                ContextCompat.getSystemService(
                    requireContext(),
                    ClipboardManager::class.java
                )
            val clip = ClipData.newPlainText("label", voucherCode)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.raffle_popup_winner_copied_voucher),
                Toast.LENGTH_SHORT
            ).show()
        }

        // The field is copied to a local val so it can be smart-cast. With no prize data, the
        // status stays unset and nothing is logged. For example, won with runnerUpPlace 2 gives
        // runnerup, won with no place gives won, and not won gives lost.
        val prize = prizeData
        if (prize != null) {
            if (prize.won) {
                if (prize.runnerUpPlace != null) {
                    dialog?.prizeStatus = PrizeStateView.PrizeStatus.runnerup
                    AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_RUNNER_UP)
                } else {
                    dialog?.prizeStatus = PrizeStateView.PrizeStatus.won
                    AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_WON)
                }
            } else {
                dialog?.prizeStatus = PrizeStateView.PrizeStatus.lost
                AppSession.getInstance().logScreen(AnalyticsEvents.PRIZE_LOST)
            }
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; MATCH_PARENT on both axes
        // fills the screen.
        val window = getDialog()?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
