/*
 * Steps of the enrollment flow, each holding the label text, hint text and keyboard input type
 * that its child fragment applies in onCreateView. Every step uses the same string for its label
 * and its hint.
 */
package twofactor

import android.text.InputType
import androidx.annotation.StringRes
import com.oblazo.zenefleet.R

enum class TwoFAStep(
    @param:StringRes val labelRes: Int,
    val inputType: Int,
    @param:StringRes val hintRes: Int
) {
    /**
     * The text class with the password variation gives a password keyboard.
     */
    PASSWORD(
        R.string.password,
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
        R.string.password
    ),
    PHONE(
        R.string.profile_add_phone_number,
        InputType.TYPE_CLASS_PHONE,
        R.string.profile_add_phone_number
    ),
    CODE(
        R.string.mfa_enter_code_text,
        InputType.TYPE_CLASS_NUMBER,
        R.string.mfa_enter_code_text
    );
}
