package app.action

/**
 * A state that belongs to the app session rather than to a single request.
 */
interface AppSessionState : ActionState
