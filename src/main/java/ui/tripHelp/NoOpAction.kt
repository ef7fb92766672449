/*
 * Callback object whose invocation does nothing, for places that need a no-argument action.
 */
package ui.tripHelp

internal object NoOpAction : () -> Unit {
    private fun doNothing() {}
    override fun invoke() = ::doNothing.invoke()
}
