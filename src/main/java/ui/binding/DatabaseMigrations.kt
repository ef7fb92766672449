package ui.binding

/**
 * Supertype of Sink, typed by Sink's result R. It has no members of its own.
 */
interface DatabaseMigrations<R>
