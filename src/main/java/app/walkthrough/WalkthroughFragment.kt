/*
 * Shows a walkthrough as a full-screen, frameless dialog. Callers use create, which calls setup,
 * to pass the type, an optional argument map and two callbacks before the fragment is shown.
 * onCreateView then builds a WalkthroughView, copies session data and the typed arguments into it,
 * and sets the type last. When the view reports its steps complete, the dialog is dismissed and
 * the completion callback receives the type, while step changes go unchanged to the other
 * callback. None of this state is saved, so a recreated instance closes itself.
 */
package app.walkthrough

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.AppSession
import app.ui.dialog.BaseDialogFragment
import app.util.AppLog
import com.oblazo.zenefleet.model.Scores
import com.oblazo.zenefleet.model.Targets

class WalkthroughFragment : BaseDialogFragment() {
    /**
     * Starts empty, so each lookup in onCreateView yields null when setup was given no map.
     */
    private var params: Map<WalkthroughManager.WalkthroughArgKey, Any> = emptyMap()
    private var walkthroughView: WalkthroughView? = null
    private var walkthroughType: WalkthroughType? = null
    /**
     * Only setup assigns this and stepChangedCallback, because their setters are private.
     */
    var stepsCompleteCallback: ((WalkthroughType) -> Unit)? = null
        private set
    var stepChangedCallback: ((Int, String) -> Unit)? = null
        private set

    companion object {
        val TAG: String = AppLog.tagFor(WalkthroughFragment::class.java)

        fun create(
            walkthroughType: WalkthroughType,
            params: Map<WalkthroughManager.WalkthroughArgKey, Any>?,
            stepsCompleteCallback: ((WalkthroughType) -> Unit)?,
            stepChangedCallback: ((Int, String) -> Unit)?
        ): WalkthroughFragment {
            val fragment = WalkthroughFragment()
            fragment.setup(walkthroughType, params, stepsCompleteCallback, stepChangedCallback)
            return fragment
        }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A window feature has to be requested before any content is added, so it is done as soon
        // as the dialog exists.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates has lost its type, params and callbacks, so it is closed.
        if (savedInstanceState != null) dismiss()
        // setStyle only takes effect when it is called before the dialog is created, which is why
        // it runs here in onCreate.
        setStyle(STYLE_NO_FRAME, theme)
    }

    fun setup(
        walkthroughType: WalkthroughType,
        params: Map<WalkthroughManager.WalkthroughArgKey, Any>?,
        stepsCompleteCallback: ((WalkthroughType) -> Unit)?,
        stepChangedCallback: ((Int, String) -> Unit)?
    ) {
        this.walkthroughType = walkthroughType
        // A null map keeps the current one, empty by default, instead of clearing it.
        if (params != null) this.params = params
        this.stepsCompleteCallback = stepsCompleteCallback
        this.stepChangedCallback = stepChangedCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        walkthroughView = WalkthroughView(requireContext()).apply {
            // The dialog is dismissed first, then the callback runs. The label picks the
            // fragment's type, because inside apply a bare walkthroughType would mean the view's
            // property. With a null type, no callback fires.
            stepsComplete = {
                dismiss()
                this@WalkthroughFragment.walkthroughType?.let { stepsCompleteCallback?.invoke(it) }
            }
            onStepChanged = { stepNum, step -> stepChangedCallback?.invoke(stepNum, step) }
            userProperties = AppSession.getInstance()
                .userProperties
        }
        walkthroughView!!.parameters = AppSession.getInstance()
            .parameters
        // A missing key leaves the view's count at 0, and a value that is not an Int also gives 0.
        // In the next three lines, a missing or mistyped value skips the assignment.
        params[WalkthroughManager.WalkthroughArgKey.TROPHY_COUNT]?.let { walkthroughView!!.trophiesCount = (it as? Int) ?: 0 }
        (params[WalkthroughManager.WalkthroughArgKey.PILLAR_TYPE] as? String)?.let { walkthroughView!!.pillarType = it }
        (params[WalkthroughManager.WalkthroughArgKey.SCORES] as? Scores)?.let { walkthroughView!!.scores = it }
        (params[WalkthroughManager.WalkthroughArgKey.TARGETS] as? Targets)?.let { walkthroughView!!.targets = it }
        // The type is assigned after the data fields, so the branch it selects finds them already
        // filled in.
        walkthroughView!!.walkthroughType = walkthroughType
        return walkthroughView!!
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Sizing is applied in onStart, once the dialog window exists, so the frameless dialog
        // fills the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
