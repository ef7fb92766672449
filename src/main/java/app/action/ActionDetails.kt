package app.action

/**
 * How a state is run; the mode is passed on unchanged in each execution request.
 */
class ActionDetails(private val mode: Int)
{
	fun mode(): Int = mode
}
