package floating;

/**
 * Callbacks of a FloatingWindowManager view.
 */
public interface FloatingWindowListener {

    /**
     * The driver let go of the floating view.
     * @param isTrashed true when it was dropped on the trash icon
     * @param x the view's final x position on the screen
     * @param y the view's final y position on the screen
     */
    void onTouchFinished(boolean isTrashed, int x, int y);

    /** The floating view was dropped on the trash and removed. */
    void onFinish();
}
