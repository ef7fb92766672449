/*
 * Shared base for the child steps shown inside TwoFAHostFragment. In onCreate a child takes its
 * host from parentFragment and borrows the host's AccountController. In onCreateView it inflates
 * the common layout, labels it from its step, lets the subclass wire the input and opens the
 * keyboard. Subclasses supply step, errorRes, submit and bindInput, and they call back into the
 * host through setSubmitEnabled, hideProgress, hideLoadingGroup and onMfaEnrolled.
 */
package twofactor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import app.databinding.TwoFactorChildBinding
import app.devsettings.DevSettings
import app.devsettings.DevSettingsFragment
import app.screens.BaseFragment
import app.util.ViewUtils
import com.oblazo.zenefleet.controller.AccountController

abstract class BaseTwoFAFragment : BaseFragment() {

    lateinit var authManager: AccountController
    lateinit var hostFragment: TwoFAHostFragment

    private var _binding: TwoFactorChildBinding? = null
    val binding: TwoFactorChildBinding? get() = _binding

    /**
     * Selects the label, hint and input type that onCreateView applies to the shared layout.
     */
    abstract val step: TwoFAStep

    /**
     * Message that isInputNotEmpty shows when the field is empty.
     */
    @get:StringRes
    abstract val errorRes: Int

    // Used as the fragment transaction tag by the host
    open val simpleClassName: String
        get() = javaClass.simpleName

    /**
     * Called by the host's primary button through onSubmitClicked, so each subclass runs its own
     * request.
     */
    abstract fun submit()

    abstract fun bindInput(binding: TwoFactorChildBinding)

    fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            hostFragment.enableSubmit()
        } else {
            hostFragment.disableSubmit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs this fragment to be added by TwoFAHostFragment's child manager. The host
        // creates its children from onStart, after its own onCreate has set authManager.
        hostFragment = parentFragment as TwoFAHostFragment
        authManager = hostFragment.authManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TwoFactorChildBinding.inflate(inflater, container, false)
        _binding?.apply {
            labelView.text = getString(step.labelRes)
            inputField.hint = getString(step.hintRes)
            inputField.inputType = step.inputType
        }

        // bindInput runs after the step defaults are applied, so a subclass's settings are layered
        // on top of them.
        _binding?.let {
            bindInput(it)
            it.inputField.requestFocusFromTouch()
            ViewUtils.showKeyboard(it.inputField)
        }

        return _binding?.root
    }

    protected fun isInputNotEmpty(): Boolean {

        val text = binding?.inputField?.text.toString()

        // Only a zero-length field fails here. A field of spaces passes, though the text watchers
        // keep submit disabled for it.
        if (text.isEmpty()) {
            showError(getString(errorRes))
            return false
        }
        return true
    }

    protected fun showError(errorMessage: String?) {
        // A null or empty message falls back to the fixed text.
        Toast.makeText(context, errorMessage?.takeIf(String::isNotEmpty) ?: "Error MFA", Toast.LENGTH_SHORT).show()
    }

    fun hideProgress() {
        hostFragment.hideProgress()
    }

    fun hideLoadingGroup() {
        hostFragment.hideLoading()
    }

    /**
     * Finishes the flow. It records enrollment in DevSettings and refreshes a DevSettingsFragment
     * target, then navigateTo(CODE) runs the host's onComplete and dismisses the dialog.
     */
    protected fun onMfaEnrolled() {
        Toast.makeText(context, "MFA Enrolled for user", Toast.LENGTH_SHORT).show()
        DevSettings.getInstance(requireActivity()).setMfaEnrolled(true)

        // Let the target screen, if any, refresh its state
        (targetFragment as? DevSettingsFragment)?.refreshTwoFactorSwitch()

        hostFragment.navigateTo(TwoFAStep.CODE, null)
    }
}
