/*
 * Last step of the flow: takes the verification code and checks it together with the phone number
 * passed on by the phone step. The number arrives through the arguments that newInstance builds
 * and is read back in onCreate. Submit trims the code, sends both values to verifyMfaCode and ends
 * through onMfaEnrolled when the result is a success.
 */
package twofactor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import app.auth.AuthEvent
import app.databinding.TwoFactorChildBinding
import com.oblazo.zenefleet.R

class CodeEntryFragment : BaseTwoFAFragment() {

    /**
     * Stays null when the fragment has no arguments, and is then passed to verifyMfaCode as null.
     */
    private var phone: String? = null

    override val step: TwoFAStep
        get() = TwoFAStep.CODE

    @get:StringRes
    override val errorRes: Int
        get() = R.string.error_general

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            phone = it.getString("phone")
        }
    }

    override fun submit() = submitCode()

    override fun bindInput(binding: TwoFactorChildBinding) {
        binding.inputField.isEnabled = true

        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(cs: CharSequence?, a: Int, b: Int, c: Int) = Unit

                override fun onTextChanged(cs: CharSequence?, a: Int, b: Int, c: Int) = Unit

                // Enables the host's submit button only for non-blank text, so a field holding
                // just " " leaves it disabled.
                override fun afterTextChanged(s: Editable?) {
                    setSubmitEnabled(
                        s.toString().isNotBlank()
                    )
                }
            }
        )
    }

    private fun submitCode() {

        if (!isInputNotEmpty()) return

        // Trimmed, so "123456 " is sent as "123456".
        val code = binding?.inputField?.text.toString().trim()

        hideLoadingGroup()

        // Results stop arriving once the view is destroyed. An AuthSuccess result finishes
        // enrollment, and anything else shows the error.
        authManager.verifyMfaCode(phone, code).observe(viewLifecycleOwner) { result ->
            hideProgress()

            if (result.data is AuthEvent.AuthSuccess) {
                onMfaEnrolled()
            } else {
                showError(result.errorMessage)
            }
        }
    }

    companion object {
        /**
         * Factory helper
         */
        fun newInstance(phone: String): CodeEntryFragment {
            // Stores the phone under the same key that onCreate reads, so it comes back whenever
            // the fragment is rebuilt from its arguments.
            return CodeEntryFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", phone)
                }
            }
        }
    }
}
