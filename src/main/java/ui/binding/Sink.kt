/*
 * A function type returning R that also extends DatabaseMigrations of R.
 */
package ui.binding

interface Sink<R> : DatabaseMigrations<R>, Function<R>
