/*
 * Shared callable that does nothing, passed where a click handler is required but taps should be
 * ignored.
 */
package app.walkthrough2

object NoOpAction : () -> Unit {
    override fun invoke() = doNothing()

    private fun doNothing() {}
}
