package app.action

/**
 * A state handed to the task layer: the content it carries and the details of how it runs.
 */
interface ActionState
{
	fun content(): Any?
	
	fun details(): ActionDetails
}
