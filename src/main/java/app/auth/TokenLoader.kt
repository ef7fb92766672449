/*
 * Turns the callback from TokenObserver.observeTokenOnce into a suspend call that returns the
 * first TokenData delivered for the given AccountController.
 */
package app.auth

import com.oblazo.zenefleet.controller.AccountController
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class TokenLoader {
    companion object {
        suspend fun fetchToken(authRepository: AccountController): TokenData = suspendCoroutine { continuation ->

            TokenObserver.observeTokenOnce(
                authRepository,
                object : TokenObserver.TokenCallback {
                    override fun onTokenReceived(tokenData: TokenData) {
                        // A continuation resumes at most once, so a second callback here would
                        // throw.
                        continuation.resume(tokenData)
                    }
                }
            )
        }
    }
}
