/*
 * First step of the flow: asks for the account password and reauthenticates with it before
 * enrollment can go on. The text watcher enables submit only while the field holds non-blank text.
 * On submit, a status of 1 sends the host on to the phone step, and any other status shows the
 * result's error message.
 */
package twofactor

import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import app.databinding.TwoFactorChildBinding
import app.util.Resource
import com.oblazo.zenefleet.R

class PasswordFragment : BaseTwoFAFragment() {

    override val step: TwoFAStep
        get() = TwoFAStep.PASSWORD

    @get:StringRes
    override val errorRes: Int
        get() = R.string.profile_change_password_error_server

    override fun submit() = submitPassword()

    override fun bindInput(binding: TwoFactorChildBinding) {
        binding.inputField.isEnabled = true

        // Masks the characters, as the step's password input type does.
        binding.inputField.transformationMethod =
            PasswordTransformationMethod.getInstance()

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

    private fun submitPassword() {

        if (!isInputNotEmpty()) return

        // Not trimmed, so leading or trailing spaces are sent as part of the password.
        val password = binding?.inputField?.text.toString()

        hideLoadingGroup()

        // The observer stays attached for the view's lifetime, so every value this LiveData emits
        // is handled again.
        authManager.reauthenticate(password)
            .observe(viewLifecycleOwner, object : Observer<Resource<Void?>> {
                override fun onChanged(resource: Resource<Void?>) {
                    hideProgress()

                    if (resource.status == 1) {
                        // navigateTo takes the step just finished, so PASSWORD here shows
                        // PhoneNumberFragment.
                        hostFragment.navigateTo(TwoFAStep.PASSWORD, null)
                    } else {
                        showError(resource.errorMessage)
                    }
                }
            })
    }
}
