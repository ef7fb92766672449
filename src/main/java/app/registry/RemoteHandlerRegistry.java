package app.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RemoteHandlerRegistry {
  /**
   * Maps each remote type to its handler; an empty set leaves it empty.
   */
  private final Map  handlers = new HashMap();
  public RemoteHandlerRegistry(Set<Binding> bindings) {
    // With two bindings for one type, the one iterated last wins, and set order is unspecified.
    for (Binding binding : bindings) {
      handlers.put(binding.getRemoteType(), binding.getHandler());
    }
  }
  public static class Binding {
    private final Class remoteType;
    private final remote.RemoteHandler handler;
    public <RemoteT extends RemoteObject> Binding(Class<RemoteT> remoteType, remote.RemoteHandler<Object> handler) {
      this.remoteType = remoteType;
      this.handler = handler;
    }
    final remote.RemoteHandler getHandler() {
      return handler;
    }
    final Class getRemoteType() {
      return remoteType;
    }
  }
}
