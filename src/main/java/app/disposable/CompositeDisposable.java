package app.disposable;

import java.util.ArrayList;
import java.util.List;

import wm.g_2;
import wm.j_2;

/**
 * The volatile flag allows a lock-free early exit, and it is checked again under the lock before
 * any change.
 */
public final class CompositeDisposable implements Disposable, jm.a_2 {
  j_2<Disposable> disposables;

  volatile boolean disposed;

  // Removes the item from this container and disposes it
  @Override
  public boolean a(Disposable disposable) {
    // Disposes only when the item was actually removed from this container.
    if (d(disposable)) {
      disposable.dispose();
      return true;
    }

    return false;
  }

  @Override
  public void dispose() {
    if (disposed) {
      return;
    }

    j_2<Disposable> set;

    synchronized (this) {
      if (disposed) {
        return;
      }

      // The set is detached under the lock but disposed outside it, so item callbacks don't run
      // while the monitor is held.
      disposed = true;
      set = disposables;
      disposables = null;
    }

    disposeAll(set);
  }

  // Adds the item, or disposes it right away if this container is already disposed
  @Override
  public boolean c(Disposable d) {
    km.b_2.d(d, "d is null");
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          j_2<Disposable> set = disposables;
          // The set is created lazily on the first add.
          if (set == null) {
            set = new j_2<>();
            disposables = set;
          }
          set.a(d);
          return true;
        }
      }
    }
    // Reached only after disposal: the item is disposed immediately and false is returned.
    d.dispose();
    return false;
  }

  // Removes the item from this container without disposing it
  @Override
  public boolean d(Disposable d) {
    km.b_2.d(d, "Disposable item is null");
    // After disposal nothing can be removed, so false is returned.
    if (disposed) {
      return false;
    }

    synchronized (this) {
      if (disposed) {
        return false;
      }

      j_2<Disposable> set = disposables;
      return set != null && set.e(d);
    }
  }

  /**
   * Disposes every item in the given set, collecting the errors and rethrowing them afterwards.
   */
  void disposeAll(j_2<Disposable> set) {
    if (set == null) {
      return;
    }

    List<Throwable> errors = null;

    Object[] array = set.b();
    for (Object o : array) {
      // Entries that aren't Disposable, including null, are skipped.
      if (o instanceof Disposable) {
        try {
          ((Disposable)o).dispose();
        } catch (Throwable ex) {
          gm.b_2.b(ex);
          if (errors == null) {
            errors = new ArrayList<>();
          }
          errors.add(ex);
        }
      }
    }

    // Every item is disposed before any error is thrown. A single error is rethrown through g_2.d;
    // several are thrown together in gm.a_2.
    if (errors != null) {
      if (errors.size() == 1) {
        throw g_2.d(errors.get(0));
      }
      throw new gm.a_2(errors);
    }
  }

  /**
   * Returns true if this container has been disposed.
   *
   * @return {@code true} if this container has been disposed
   */
  @Override
  public boolean isDisposed() {
    return disposed;
  }
}
