package app.auth

import com.oblazo.zenefleet.model.server.AuthTypeResponse

/**
 * Represents the type of authentication a user uses.
 */
data class AuthType(
    private val type: String,
    val providerId: String? = null
) {
    /**
     * Check if the authentication type is email-based.
     */
    val isEmail: Boolean
        get() = EMAIL_AUTH == type

    companion object {
        private const val EMAIL_AUTH = "email"

        /**
         * Factory method to create AuthType from server response.
         */
        fun fromResponse(response: AuthTypeResponse): AuthType {
            return if (response.authType == EMAIL_AUTH) {
                AuthType(EMAIL_AUTH)
            } else {
                // Any type other than email becomes federated and keeps the provider id. Email
                // drops it.
                AuthType("federated", response.providerId)
            }
        }
    }
}
