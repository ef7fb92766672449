package app.util

import android.app.Activity
import android.content.Context
import android.os.Process
import app.CrashReporter
import com.oblazo.zenefleet.ZeneFleetApplication
import java.io.File

/**
 * Integrity checks of the running app: the process must run the app's own Application class,
 * and no hooking framework (Xposed, Substrate) or Frida agent may be loaded into it. A failed
 * check is reported and ends the app.
 */
class TamperDetector {

    /**
     * Runs every check. On a failure it reports it and ends the process, so it only returns when
     * all checks pass.
     */
    fun runChecks(context: Context) {
        val failure = findFailure(context) ?: return
        onFailure(failure)
        Process.killProcess(Process.myPid())
    }

    /**
     * Like runChecks, but a failure first closes the activity's task.
     */
    fun run(activity: Activity) {
        val failure = findFailure(activity) ?: return
        onFailure(failure)
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }

    private fun onFailure(failure: String) {
        AppLog.logVerbose(TAG, "integrity check failed: $failure")
        CrashReporter.getInstance().recordException(SecurityException("Integrity check failed: $failure"))
    }

    /**
     * Returns a description of the first failed check, or null when all pass.
     */
    private fun findFailure(context: Context): String? {
        val application = context.applicationContext
        if (application !is ZeneFleetApplication) {
            return "unexpected application class ${application?.javaClass?.name}"
        }
        for (name in HOOK_CLASSES) {
            if (isClassLoadable(name, context.classLoader)) {
                return "hooking framework class $name"
            }
        }
        val agent = findLoadedAgent()
        if (agent != null) {
            return "agent library $agent"
        }
        return null
    }

    private fun isClassLoadable(name: String, loader: ClassLoader?): Boolean {
        return try {
            Class.forName(name, false, loader)
            true
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: LinkageError) {
            false
        }
    }

    /**
     * Looks for an agent library among the process's mapped files. A maps file that cannot be
     * read counts as no agent.
     */
    private fun findLoadedAgent(): String? {
        val maps = File("/proc/self/maps")
        if (!maps.canRead()) {
            return null
        }
        return try {
            maps.useLines { lines ->
                lines.firstNotNullOfOrNull { line -> AGENT_LIBRARIES.firstOrNull { line.contains(it) } }
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private val TAG: String = AppLog.tagFor(TamperDetector::class.java)

        private val HOOK_CLASSES = listOf(
            "de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XposedHelpers",
            "com.saurik.substrate.MS"
        )

        private val AGENT_LIBRARIES = listOf("frida-agent", "frida-gadget", "libsubstrate")

        @JvmField
        val checks = TamperDetector()

        /**
         * Runs the checks for an activity that is being set up or shown.
         */
        @JvmStatic
        fun verify(activity: Activity) {
            checks.run(activity)
        }
    }
}
