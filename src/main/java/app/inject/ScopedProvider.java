/*
 * Marker interface: a Provider subtype that declares no members of its own.
 */
package app.inject;

import javax.inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {
}
