/*
 * The volatile delegate field first holds the Deferred and is replaced by the resolved connector
 * in the whenAvailable callback; each method reads it once and branches on its type. Registering a
 * listener before resolution returns a DeferredListener handle that buffers event names and
 * replays them onto the real handle when the connector appears, while unregister stores a sentinel
 * so a late registration is skipped.
 */
package app.provider;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.firebase.analytics.connector.AnalyticsConnector;

/**
 * {@link AnalyticsConnector} that forwards to the connector supplied by a deferred provider once it
 * becomes available. Until then, events and user properties are dropped and listener registrations
 * are deferred.
 */
public class DeferredAnalytics implements AnalyticsConnector {
  // Holds the deferred provider until it resolves, then the resolved connector.
  private volatile Object delegate;

  private void onProviderReady(com.google.firebase.inject.Provider provider) {
    // The raw provider's result is stored as Object; later reads type-check it before use.
    delegate = provider.get();
  }

  public DeferredAnalytics(com.google.firebase.inject.Deferred<AnalyticsConnector> provider) {
    delegate = provider;
    // delegate is volatile so the write made by this callback is seen by calls on other threads.
    provider.whenAvailable(this::onProviderReady);
  }

  private AnalyticsConnector getDelegate() {
    // Reading the field once keeps the type check and the cast on the same value even if the
    // callback swaps it in between.
    Object analyticsDelegate = delegate;
    if (analyticsDelegate instanceof AnalyticsConnector) {
      return (AnalyticsConnector) analyticsDelegate;
    }
    return null;
  }

  @Override
  public Map<String, Object> getUserProperties(boolean includeInternal) {
    return Collections.emptyMap();
  }

  @Override
  public AnalyticsConnectorHandle registerAnalyticsConnectorListener(
      final String eventName, final AnalyticsConnectorListener listener) {
    Object analyticsDelegate = delegate;
    if (analyticsDelegate instanceof AnalyticsConnector) {
      return ((AnalyticsConnector) analyticsDelegate)
          .registerAnalyticsConnectorListener(eventName, listener);
    }

    // Anything other than a connector can only be the Deferred from the constructor, so this cast
    // matches what the field holds.
    com.google.firebase.inject.Deferred<AnalyticsConnector> deferred =
        (com.google.firebase.inject.Deferred<AnalyticsConnector>) analyticsDelegate;
    // The handle schedules its own registration with the deferred provider.
    return new DeferredListener(eventName, listener, deferred);
  }

  private static class DeferredListener implements AnalyticsConnectorHandle {
    /**
     * Stored in registered by unregister; identity checks against it stop all later forwarding and
     * buffering.
     */
    private static final Object SENTINEL =
        new Object();

    /**
     * Null until the connector arrives, then the real handle, or SENTINEL once unregistered.
     */
    private volatile Object registered;
    /**
     * Names collected before a real handle exists, accessed only under this object's monitor.
     */
    private Set<String> pendingEvents = new HashSet<>();

    private void registerWithProvider(
        final String eventName,
        final AnalyticsConnectorListener listener,
            com.google.firebase.inject.Provider provider) {
      if (registered == SENTINEL) {
        return;
      }
      AnalyticsConnectorHandle delegate =
          ((AnalyticsConnector) provider.get())
              .registerAnalyticsConnectorListener(eventName, listener);
      // Published before the buffer is drained, so new registerEventNames calls go straight to the
      // real handle.
      registered = delegate;

      // Hand over event names that were registered before the connector was available.
      synchronized (this) {
        if (!pendingEvents.isEmpty()) {
          delegate.registerEventNames(pendingEvents);
          // A new set replaces the drained one, leaving the set passed to the handle untouched.
          pendingEvents = new HashSet<>();
        }
      }
    }

    @Override
    public void registerEventNames(Set<String> eventNames) {
      Object delegate = registered;
      if (delegate == SENTINEL) {
        return;
      }
      if (delegate != null) {
        ((AnalyticsConnectorHandle) delegate).registerEventNames(eventNames);
        return;
      }

      // Buffered under the same monitor that registerWithProvider takes for its hand-over.
      synchronized (this) {
        pendingEvents.addAll(eventNames);
      }
    }

    @Override
    public void unregisterEventNames() {
      Object delegate = registered;
      if (delegate == SENTINEL) {
        return;
      }
      if (delegate != null) {
        ((AnalyticsConnectorHandle) delegate).unregisterEventNames();
        return;
      }
      synchronized (this) {
        // Before resolution, unregistering only empties the buffer, so nothing is replayed.
        pendingEvents.clear();
      }
    }

    /**
     * Unregisters the real handle if there is one; a pending registration is dropped when the
     * connector arrives.
     */
    @Override
    public void unregister() {
      Object delegate = registered;
      // The sentinel is set before forwarding, so a connector arriving concurrently skips
      // registration.
      registered = SENTINEL;
      if (delegate != null && delegate != SENTINEL) {
        ((AnalyticsConnectorHandle) delegate).unregister();
      }
    }

    private DeferredListener(
        final String eventName,
        final AnalyticsConnectorListener listener,
        com.google.firebase.inject.Deferred<AnalyticsConnector> provider) {
      provider.whenAvailable(backend -> registerWithProvider(eventName, listener, backend));
    }
  }

  @Override
  public void logEvent(String origin, String name, Bundle params) {
    AnalyticsConnector delegate = getDelegate();
    if (delegate != null) {
      delegate.logEvent(origin, name, params);
    }
  }

  /**
   * Conditional user properties are never forwarded; these methods are no-ops or return empty or
   * zero.
   */
  @Override
  public void clearConditionalUserProperty(String s, String s1, Bundle bundle) {}

  @Override
  public int getMaxUserProperties(String s) {
    return 0;
  }

  @Override
  public void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty) {}

  @Override
  public List<ConditionalUserProperty> getConditionalUserProperties(String s, String s1) {
    return Collections.emptyList();
  }

  @Override
  public void setUserProperty(String origin, String name, Object value) {
    AnalyticsConnector delegate = getDelegate();
    if (delegate != null) {
      delegate.setUserProperty(origin, name, value);
    }
  }
}
