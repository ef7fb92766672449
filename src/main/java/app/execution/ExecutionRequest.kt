package app.execution

/**
 * One dispatch of a state: the handler's current content, the state's content and mode, the
 * attempt number, whether the state is fresh (not a reused request) and whether it may be retried.
 */
data class ExecutionRequest(
	val currentContent: Any?,
	val content: Any?,
	val mode: Int,
	val attempt: Int,
	val fresh: Boolean,
	val retryable: Boolean
)
