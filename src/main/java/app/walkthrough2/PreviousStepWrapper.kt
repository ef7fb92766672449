/*
 * Named callable that forwards every call to the wrapped action; the walkthrough uses it as its
 * previous-step callback.
 */
package app.walkthrough2

class PreviousStepWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = runPrevious()

    fun runPrevious() = action()
}
