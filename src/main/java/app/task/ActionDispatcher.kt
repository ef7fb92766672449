/*
 * Builds an ExecutionRequest from the handler's current content and the state, then sends it to
 * the handler method that matches the state's type.
 */
package app.task

import app.action.ActionRequest
import app.action.ActionState
import app.action.AppSessionState
import app.execution.ExecutionRequest

class ActionDispatcher(private val state: ActionState, private val handler: ActionTaskHandler) : ActionTask
{
	var attempt = 0
		private set
	private var retryable = false
	
	override fun execute()
	{
		// The fifth argument is false only for an ActionRequest marked reused, and it is true for
		// every other state.
		val request = ExecutionRequest(
			handler.currentContent(),
			state.content(),
			state.details().mode(),
			attempt,
			state !is ActionRequest || !state.isReused(),
			retryable
		)
		
		if(state is ActionRequest)
		{
			handler.onActionRequest(request)
		}
		else if(state is AppSessionState)
		{
			handler.onAppSession(request)
		}
	}
	
	val isRetryable: Boolean
		get() = retryable
}
