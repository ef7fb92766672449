/*
 * Middle step: takes a phone number and requests an enrollment code for it. The result goes to a
 * one-shot observer that carries the trimmed number. A sent code leads to CodeEntryFragment with
 * that number, a direct success ends enrollment, and anything else shows the error.
 */
package twofactor

import android.text.Editable
import android.text.TextWatcher
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.auth.AuthEvent
import app.databinding.TwoFactorChildBinding
import app.util.Resource
import com.oblazo.zenefleet.R

class PhoneNumberFragment : BaseTwoFAFragment() {

    override val step: TwoFAStep
        get() = TwoFAStep.PHONE

    @get:StringRes
    override val errorRes: Int
        get() = R.string.mfa_phone_number_details

    override fun submit() = submitPhone()

    override fun bindInput(binding: TwoFactorChildBinding) {
        binding.inputField.isEnabled = true

        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(cs: CharSequence?, a: Int, b: Int, c: Int) = Unit

                override fun onTextChanged(cs: CharSequence?, a: Int, b: Int, c: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    setSubmitEnabled(
                        s.toString().isNotBlank()
                    )
                }
            }
        )
    }

    private fun submitPhone() {

        if (!isInputNotEmpty()) return

        // The number is trimmed, so the same value goes to the enrollment code request and on to code entry.
        val phone = binding?.inputField?.text.toString().trim()

        hideLoadingGroup()

        // Returns the LiveData that the observer below listens to.
        val session = authManager.requestEnrollmentCode(phone)

        session.observe(
            viewLifecycleOwner,
            PhoneResultObserver(session, this, phone)
        )
    }

    /**
     * Handles a single result, then detaches itself.
     */
    private class PhoneResultObserver(
        private val session: LiveData<Resource<AuthEvent>>,
        private val fragment: PhoneNumberFragment,
        private val phone: String
    ) : Observer<Resource<AuthEvent>> {

        /**
         * Holds the session and the fragment so that it can detach itself and drive the fragment's
         * host.
         */
        override fun onChanged(resource: Resource<AuthEvent>) {

            // Removing itself first means only the first emitted result is acted on, even if the
            // session emits again.
            session.removeObserver(this)

            fragment.hideProgress()

            val event = resource.data

            when (event) {

                is AuthEvent.AuthSuccess -> {
                    // A number verified without a code finishes enrollment here and skips the code step.
                    fragment.onMfaEnrolled()
                }

                is AuthEvent.CodeSent -> {
                    // PHONE is the step just finished, so the host opens CodeEntryFragment with
                    // this number.
                    fragment.hostFragment.navigateTo(TwoFAStep.PHONE, phone)
                }

                else -> {
                    // Also covers a result whose data is null.
                    fragment.showError(resource.errorMessage)
                }
            }
        }
    }
}
