package app.task

import app.action.ActionState

/**
 * A unit of work run for one state; a Factory makes one for a handler and a state.
 */
interface ActionTask
{
	fun execute()
	
	interface Factory
	{
		fun generate(handler: ActionTaskHandler, state: ActionState): ActionTask
	}
}
