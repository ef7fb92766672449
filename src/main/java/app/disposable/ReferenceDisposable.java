/*
 * Holds a non-null value in an atomic reference and disposes it at most once: getAndSet(null) lets
 * only one caller receive the value, and null means disposed.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

  ReferenceDisposable(T value) {
    super(java.util.Objects.requireNonNull(value, "value is null"));
  }

  protected abstract void disposeValue(T value);

  @Override
  public final void dispose() {
    if (get() != null) {
      T value = getAndSet(null);
      if (value != null) {
        disposeValue(value);
      }
    }
  }

  @Override
  public final boolean isDisposed() {
    return get() == null;
  }

}
