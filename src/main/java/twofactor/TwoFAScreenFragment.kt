/*
 * Settings screen that shows whether two-factor sign-in is on and lets the user start or remove
 * it. The content layout comes from a ViewStub whose inflate listener binds it. refreshButtons
 * then picks the visible row from authManager.isMfaEnrolled, fills the phone text and wires the
 * two rows' click handlers. It runs on every onResume, when the enrollment dialog completes, and
 * after the first result of unenrollMfa; once the view is destroyed the binding is cleared and
 * those refreshes change nothing.
 */
package twofactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.AppSession
import ci.AnalyticsEvents
import app.databinding.TwoFactorAuthBindingBase
import app.screens.SaveableFragment
import app.util.Resource
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.controller.AccountController

class TwoFAScreenFragment : SaveableFragment() {

    /**
     * Null until the stub is inflated and again after onDestroyView. Every use goes through safe
     * calls.
     */
    private var _contentBinding: TwoFactorAuthBindingBase? = null

    private val contentBinding get() = _contentBinding

    lateinit var authManager: AccountController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        authManager = AppSession.getInstance().getAuthController()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Built by the base class first, so the title and save button below already exist.
        val v = super.onCreateView(inflater, container, savedInstanceState)

        setTitleText("2FA")

        // INVISIBLE keeps the button's space in the layout while hiding it.
        saveButton.visibility = View.INVISIBLE

        return v
    }

    override fun getScreenName(): String = "2FA Screen"

    override fun inflateContentStub(viewStub: ViewStub) {
        // The listener must be set before inflate, because inflate calls it right away. If it were
        // set afterwards, contentBinding would stay null.
        viewStub.setOnInflateListener { stub: ViewStub?, view: View? ->
            this.onViewInflated(stub, view)
        }
        viewStub.layoutResource = R.layout.fragment_2fa
        viewStub.inflate()
    }

    override fun onCreateContent(parent: ViewGroup, inflater: LayoutInflater, bundle: Bundle?) {
        // Inflated with attachToRoot false and then added by hand, so the cast applies to the
        // layout's own root view.
        val root =
            inflater.inflate(R.layout.save_toolbar, binding.toolbarContainer, false) as CollapsingToolbarLayout

        binding.toolbarContainer.addView(root)
    }

    override fun onResume() {
        super.onResume()
        // Rereads the enrollment state each time, so a change made elsewhere shows on return.
        refreshButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _contentBinding = null
    }

    private fun onViewInflated(stub: ViewStub?, inflated: View?) {
        // The !! relies on the inflate listener receiving the inflated view.
        _contentBinding = DataBindingUtil.bind<TwoFactorAuthBindingBase>(inflated!!)

        disableView(inflated)
    }

    private fun onEnrollClicked(view: View?) {
        openEnrollmentDialog()
    }

    private fun openEnrollmentDialog() {
        AppSession.getInstance().logScreen(AnalyticsEvents.TWO_FA_ENROLL)
        val dialog: TwoFAHostFragment = TwoFAHostFragment()
        // The dialog calls this from navigateTo(CODE) just before it dismisses.
        dialog.onComplete = { refreshButtons() }
        dialog.show(parentFragmentManager, null)
    }

    private fun onVerifyClicked(view: View?) {
        verifyMfaStatus()
    }

    private fun verifyMfaStatus() {
        AppSession.getInstance().logScreen(AnalyticsEvents.TWO_FA_VERIFY)
        // The result's content is never checked. Any first value triggers a refresh that rereads
        // isMfaEnrolled.
        val session = authManager.unenrollMfa()
        session.observe(viewLifecycleOwner, StepObserver(session, this))
    }


    fun refreshButtons() {
        // isMfaEnrolled alone decides which row shows. The phone text is filled only when enrolled.
        val enrolled = authManager.isMfaEnrolled()

        // For enrolled true, add is GONE and enroll is VISIBLE. For false it is the reverse.
        val add = if (enrolled) View.GONE else View.VISIBLE
        val enroll = if (enrolled) View.VISIBLE else View.GONE
        if (enrolled) contentBinding?.obscuredPhoneNumber?.text = authManager.getCurrentUserPhone()

        contentBinding?.add2faLayout?.visibility = add
        contentBinding?.enrolled2faLayout?.visibility = enroll

        // Set again on each refresh, replacing the previous listeners.
        contentBinding?.add2faLayout?.setOnClickListener { view: View? ->
            this.onEnrollClicked(view)
        }
        contentBinding?.btnRemove2fa?.setOnClickListener { view: View? ->
            this.onVerifyClicked(view)
        }
    }

    private class StepObserver(
        private val session: LiveData<Resource<Void?>>,
        private val screen: TwoFAScreenFragment
    ) : Observer<Resource<Void?>> {

        override fun onChanged(voidResource: Resource<Void?>) {
            // Detaches on the first value, so later emissions do not refresh again.
            session.removeObserver(this)
            screen.refreshButtons()
        }
    }
}
