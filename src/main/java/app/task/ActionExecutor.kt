/*
 * Passes a state's content straight to the handler method for its type, with no ExecutionRequest
 * in between.
 */
package app.task

import app.action.ActionRequest
import app.action.ActionState
import app.action.AppSessionState

class ActionExecutor(private val handler: ActionTaskHandler, private val state: ActionState) : ActionTask
{
	override fun execute()
	{
		if(state is ActionRequest)
		{
			handler.onActionRequest(state.content())
		}
		else if(state is AppSessionState)
		{
			handler.onAppSession(state.content())
		}
	}
	
	class ExecutorFactory : ActionTask.Factory
	{
		override fun generate(handler: ActionTaskHandler, state: ActionState): ActionTask
		{
			return ActionExecutor(handler, state)
		}
		
		// All ExecutorFactory instances count as equal, and hashCode uses the class's hash, so
		// equal factories also hash alike.
		override fun equals(other: Any?) = other is ExecutorFactory
		
		override fun hashCode(): Int
		{
			return ExecutorFactory::class.java.hashCode()
		}
	}
}
