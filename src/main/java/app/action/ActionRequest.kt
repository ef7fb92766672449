package app.action

/**
 * A state that asks for an action. A reused request was handed out before.
 */
interface ActionRequest : ActionState
{
	fun isReused(): Boolean
}
