/*
 * Dialog that runs the enrollment flow as a sequence of child fragments sharing one container, a
 * three-label header and one submit button. The first onStart shows PasswordFragment. Each child
 * then calls navigateTo with the step it just finished, which swaps in the next child and moves
 * the header, while the CODE step runs onComplete and dismisses. The submit button forwards to
 * whichever child is current, and children reach back through enableSubmit, disableSubmit and the
 * hide methods.
 */
package twofactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.AppSession
import app.databinding.Enroll2faBinding
import app.ui.dialog.BaseDialogFragment
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.controller.AccountController

class TwoFAHostFragment : BaseDialogFragment() {

    /**
     * Null until onCreateView, so most uses go through safe calls.
     */
    private var binding: Enroll2faBinding? = null

    /**
     * Set only by initFirstStep and navigateTo. Whether it has been initialized also tells onStart
     * that the first step was already shown.
     */
    private lateinit var currentChild: BaseTwoFAFragment

    // --- Dependencies & callbacks ---

    var onComplete: () -> Unit = {}
    /**
     * Set in onCreate, before any child exists, because each child copies it in its own onCreate.
     */
    lateinit var authManager: AccountController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        authManager = AppSession.getInstance().getAuthController()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = Enroll2faBinding.inflate(inflater, container, false)
        binding?.let {
            // contentGroup starts hidden. hideProgress and hideLoading also only ever hide it.
            it.contentGroup.visibility = View.GONE

            it.secondaryButton.setOnClickListener { v: View ->
                this.onBackClicked(v)
            }
        }

        // Three labels with index 0 selected. updateHeader later selects 1 and then 2, in the same
        // order as the steps.
        binding?.header?.setData(
            arrayOf(
                R.string.password,
                R.string.mfa_phone_number_details,
                R.string.mfa_enter_code_text
            ),
            0
        )

        binding?.primaryButton?.setOnClickListener { v: View ->
            this.onSubmitClicked(v)
        }

        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        // Dialog width
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // onStart runs again each time the dialog becomes visible; only the first start begins at
        // the password step, later starts keep the current step.
        if (!::currentChild.isInitialized) {
            initFirstStep()
        }
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    private fun onSubmitClicked(view: View) {
        // Whichever child is current handles the click.
        currentChild.submit()
    }

    // --- Initial Step ---

    private fun initFirstStep() {
        currentChild = PasswordFragment()
        updateHeader(0)
        showCurrentChild()
    }

    private fun showCurrentChild() {
        // Needs binding, so it can run only after onCreateView. replace removes the previous
        // child, and the new one is tagged with its class name.
        childFragmentManager.beginTransaction()
            .replace(
                binding!!.container.id,
                currentChild,
                currentChild.simpleClassName
            )
            .commit()
    }

    private fun updateHeader(position: Int) {
        binding?.header?.apply {
            visibility = View.VISIBLE
            setAdapterSelectedIndex(position)
        }
    }

    // --- UI STATE CONTROLLERS ---

    fun enableSubmit() {
        binding?.primaryButton?.isEnabled = true
    }

    fun disableSubmit() {
        binding?.primaryButton?.isEnabled = false
    }

    fun hideProgress() {
        binding?.contentGroup?.visibility = View.GONE
    }

    fun hideLoading() {
        // Same effect as hideProgress.
        binding?.contentGroup?.visibility = View.GONE
    }

    // --- Navigation ---

    fun navigateTo(step: TwoFAStep, phone: String?) {

        // step names the step just completed, not the one to show. PASSWORD leads to phone entry,
        // PHONE to code entry, and CODE ends the flow.
        when (step) {
            TwoFAStep.PASSWORD -> {
                currentChild = PhoneNumberFragment()
                updateHeader(1)
                showCurrentChild()
            }

            TwoFAStep.PHONE -> {
                // With a null phone nothing changes, and the phone step stays on screen.
                if (phone != null) {
                    currentChild = CodeEntryFragment.newInstance(phone)
                    updateHeader(2)
                    showCurrentChild()
                }
            }

            TwoFAStep.CODE -> {
                // Runs before dismiss, so the caller's callback fires first.
                onComplete()
                dismiss()
            }
        }
    }
}
