/*
 * Named callable that forwards every call to the wrapped action; the walkthrough uses it as its
 * next-step callback.
 */
package app.walkthrough2

class NextStepWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = runNext()

    fun runNext() = action()
}
