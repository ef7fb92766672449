package app.disposable;

public final class Disposables {

  /**
   * Returns the shared {@code jm.c_2} instance.
   * @return a shared {@code Disposable} instance
   */
  public static Disposable disposed() {
    // Every call returns the same shared instance, not a new one.
    return jm.c_2.INSTANCE;
  }

  /**
   * Returns a new {@link Disposable} wrapping the {@code km.a_2.b} action.
   * @return a new {@code Disposable} instance
   */
  public static Disposable empty() {
    // Builds a new RunnableDisposable around km.a_2.b on each call.
    return fromRunnable(km.a_2.b);
  }

  /**
   * Wraps the given {@link Runnable} into a {@code Disposable}
   * and return it.
   * @param run the runnable to wrap
   * @return the new Disposable instance
   */
  public static Disposable fromRunnable(Runnable run) {
    km.b_2.d(run, "run is null");
    // Each call wraps the runnable in a new instance, so instances are never shared.
    return new RunnableDisposable(run);
  }

}
