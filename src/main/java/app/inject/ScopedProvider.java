package app.inject;

import app.api.Provider;

/**
 * Marker interface that adds no methods to Provider.
 */
public interface ScopedProvider<T> extends Provider<T> {
}
