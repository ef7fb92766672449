package work.timer

import androidx.work.impl.a0_2
import androidx.work.impl.n0_2
import work.TaskScheduler
import java.util.concurrent.TimeUnit

/**
 * The default delay is 90 minutes, which is 5,400,000 ms.
 */
class WorkTimer @JvmOverloads constructor(
    private val runnableScheduler: TaskScheduler,
    private val launcher: n0_2,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val tokenRunnables: MutableMap<a0_2, Runnable> = mutableMapOf()

    /**
     * Removes the entry under the lock and cancels outside it. An unknown token does nothing.
     */
    fun cancel(token: a0_2) {
        var runnable: Runnable?
        synchronized(lock) { runnable = tokenRunnables.remove(token) }
        if (runnable != null) {
            this.runnableScheduler.cancel(runnable)
        }
    }
    private fun startWorkFor(token: a0_2) {
        this.launcher.c(token, 3)
    }
    fun schedule(token: a0_2) {
        val runnable = Runnable { startWorkFor(token) }
        // A token keeps only its most recent runnable in the map.
        synchronized(lock) { tokenRunnables[token] = runnable }
        this.runnableScheduler.scheduleWithDelay(this.timeoutMillis, runnable)
    }
}
