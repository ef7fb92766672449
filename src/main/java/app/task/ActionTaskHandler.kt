package app.task

import app.execution.ExecutionRequest

/**
 * Receives the work of ActionDispatcher and ActionExecutor, either as a full execution request or
 * as the bare content of the state, split by the kind of state.
 */
interface ActionTaskHandler
{
	fun currentContent(): Any?
	
	fun onActionRequest(request: ExecutionRequest)
	
	fun onActionRequest(content: Any?)
	
	fun onAppSession(request: ExecutionRequest)
	
	fun onAppSession(content: Any?)
}
