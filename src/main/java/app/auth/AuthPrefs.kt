/*
 * Tracks password-change attempts in private shared preferences and publishes whether a change is
 * currently allowed as LiveData. Each call to incrementChangeAttempts stores a growing count until
 * the limit is passed. It then posts false, writes a lock time five minutes ahead and zeroes the
 * count. Every increment also restarts a single coroutine on the main scope that calls reset after
 * those five minutes. reset clears both keys and posts true. isChangeAllowed reads the stored lock
 * time only while the LiveData has no value yet.
 */
package app.auth

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ShortTimeouts
import app.util.AppLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AuthPrefs(context: Context) {
    private val prefs = context.getSharedPreferences("api_auth_helper_prefs", Context.MODE_PRIVATE)
    private val changeAllowed = MutableLiveData<Boolean>()
    private val scope = MainScope()

    private val changeAttempts
        get() = prefs.getInt(CHANGE_PASSWORD_ATTEMPTS, 0)

    private val lockedThreshold
        get() = prefs.getLong(CHANGE_PASSWORD_LOCKED_THRESHOLD, 0L)

    private var resetJob: Job? = null

    /**
     * Keeps at most one pending reset: cancelling the earlier job means the five-minute window
     * always counts from the latest attempt, not the first.
     */
    private fun scheduleReset(delayMillis: Long) {
        resetJob?.let {
            AppLog.logIfInitialized(AuthLog.tag, "resetPreferences cancelling $it")
            it.cancel()
        }
        resetJob = scope.launch {
            delay(delayMillis)
            reset()
        }
        AppLog.logIfInitialized(AuthLog.tag, "resetPreferences in $delayMillis ms $resetJob")
    }

    val isChangeAllowed: LiveData<Boolean>
        get() {
            if (changeAllowed.value == null) {
                // Only fetch if it hasn't been set yet in the current session
                val lockedThreshold = lockedThreshold
                val now = System.currentTimeMillis()
                // With no stored lock the threshold reads as 0, so any current time yields true.
                changeAllowed.postValue(now > lockedThreshold)
            }
            return changeAllowed
        }

    fun incrementChangeAttempts() {
        val now = System.currentTimeMillis()
        val delayMillis = ShortTimeouts.fiveMinutesMillis

        val nextTime = now + delayMillis
        val attempts = changeAttempts

        AppLog.logIfInitialized(AuthLog.tag, "incrementChangeAttempts: attempts $attempts timestamp $nextTime")

        prefs.edit {
            val nextAttemptCount = attempts + 1
            // With a limit of 2, counts go 0 to 1, then 1 to 2. The third call gives 3, which
            // locks changes and starts counting again from 0.
            if (nextAttemptCount <= CHANGE_PASSWORD_COUNT) {
                putInt(CHANGE_PASSWORD_ATTEMPTS, nextAttemptCount)
            } else {
                changeAllowed.postValue(false)
                putLong(CHANGE_PASSWORD_LOCKED_THRESHOLD, nextTime)
                putInt(CHANGE_PASSWORD_ATTEMPTS, 0)
            }
            // The reset is scheduled on every attempt, so a count below the limit also clears
            // itself after five quiet minutes.
            scheduleReset(delayMillis)
        }
    }

    fun reset() {
        AppLog.logIfInitialized(AuthLog.tag, "reset")

        prefs.edit {
            remove(CHANGE_PASSWORD_ATTEMPTS)
                .remove(CHANGE_PASSWORD_LOCKED_THRESHOLD)
        }
        changeAllowed.postValue(true)
    }

    companion object {

        private const val CHANGE_PASSWORD_ATTEMPTS = "change_password_attempts"
        private const val CHANGE_PASSWORD_LOCKED_THRESHOLD = "change_password_locked_threshold"
        private const val CHANGE_PASSWORD_COUNT = 2
    }
}
