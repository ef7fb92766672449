package app.disposable;

/**
 * A releasable resource; CompositeDisposable and ReferenceDisposable implement it.
 */
public interface Disposable {

  /**
   * Dispose the resource, the operation should be idempotent.
   */
  void dispose();

  /**
   * Returns true if this resource has been disposed.
   *
   * @return {@code true} if this resource has been disposed
   */
  boolean isDisposed();

}
