/*
 * Stops a running work item with a timeout reason once a delay elapses, ninety minutes unless set
 * otherwise. schedule stores one runnable per token under a lock and queues it with the scheduler,
 * and cancel removes and unqueues it, so cancel only has effect after schedule for the same token.
 */
package work.timer

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import androidx.work.WorkInfo
import java.util.concurrent.TimeUnit

class WorkTimer @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val tokenRunnables: MutableMap<StartStopToken, Runnable> = mutableMapOf()

    fun cancel(token: StartStopToken) {
        var runnable: Runnable?
        synchronized(lock) { runnable = tokenRunnables.remove(token) }
        if (runnable != null) {
            this.runnableScheduler.cancel(runnable)
        }
    }
    private fun stopWorkFor(token: StartStopToken) {
        this.launcher.stopWork(token, WorkInfo.STOP_REASON_TIMEOUT)
    }
    fun schedule(token: StartStopToken) {
        val runnable = Runnable { stopWorkFor(token) }
        synchronized(lock) { tokenRunnables[token] = runnable }
        this.runnableScheduler.scheduleWithDelay(this.timeoutMillis, runnable)
    }
}
