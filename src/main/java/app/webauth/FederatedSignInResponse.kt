package app.webauth

/**
 * Federated sign-in response.
 *
 * @property email The user's email address.
 * @property user The user object as a map.
 * @property missingFields Fields still missing from the user's profile.
 */
data class FederatedSignInResponse(
    val email: String,
    val user: Map<String, Any>,
    val missingFields: List<String>
)
