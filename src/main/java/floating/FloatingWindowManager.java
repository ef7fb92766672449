/*
 * addView builds overlay layout params, clamps the start position and attaches a DragListener that
 * keeps that same params object. The listener edits the params on each move and pushes them
 * through updateViewLayout, so the drag and the edge move share one position record. The views
 * list tracks added views for removeAllViews. The trash view is created on the first move past the
 * touch slop and removed on release. A trash icon id of 0 means unset: with no fixed icon there is
 * no trash, so nothing can be trashed.
 */
package floating;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows views over other apps (draw-over-apps permission) that the driver can drag around. While a
 * view is dragged, a trash icon shows at the bottom of the screen; dropping the view on it removes
 * the view and ends it (FloatingWindowListener.onFinish). Otherwise the view is kept where it was
 * dropped, or moved to the nearest side edge when the options ask for physics.
 */
public class FloatingWindowManager {

    /** Placement of an added view. */
    public static class Options {
        /** Moves a dropped view to the nearest left or right edge. */
        public boolean usePhysics;
        /** Animates the first move to the edge after the view is added. */
        public boolean animateInitialMove;
        /** The initial position on the screen, in pixels. */
        public int initialX;
        public int initialY;
    }

    /**
     * Length of the animated move to a side edge after a drop.
     */
    private static final long MOVE_DURATION_MS = 250L;

    private final Context context;
    private final FloatingWindowListener listener;
    private final WindowManager windowManager;
    /**
     * Distance in pixels the finger must travel from ACTION_DOWN before a touch counts as a drag.
     * A release below it is treated as a click.
     */
    private final int touchSlop;
    /**
     * Views that have been added and not yet trashed or cleared. removeAllViews walks this list.
     */
    private final List<View> views = new ArrayList<>();

    /**
     * Non-null only from the start of a drag until release or removeAllViews.
     */
    private ImageView trashView;
    private int fixedTrashIcon;
    /**
     * When this is 0, the trash icon is never swapped while the view is over the trash.
     */
    private int actionTrashIcon;

    public FloatingWindowManager(Context context, FloatingWindowListener listener) {
        this.context = context;
        this.listener = listener;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The trash icon shown while a view is dragged. */
    public void setFixedTrashIcon(int drawableRes) {
        this.fixedTrashIcon = drawableRes;
    }

    /** The trash icon shown while a dragged view is over the trash. */
    public void setActionTrashIcon(int drawableRes) {
        this.actionTrashIcon = drawableRes;
    }

    public void addView(View view, Options options) {
        WindowManager.LayoutParams params = createParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        DisplayMetrics metrics = screenMetrics();
        // For example, initialX -20 becomes 0, and 5000 on a 1080-pixel-wide screen becomes 1080.
        // That puts the view's left edge at the right screen edge, and only a physics move pulls
        // it fully on screen.
        params.x = clamp(options.initialX, 0, metrics.widthPixels);
        params.y = clamp(options.initialY, 0, metrics.heightPixels);
        view.setOnTouchListener(new DragListener(params, options));
        windowManager.addView(view, params);
        views.add(view);
        if (options.usePhysics) {
            // Posted so it runs from the view's queue after addView returns. moveToEdge returns
            // early for a detached view and reads the view's width and height.
            view.post(() -> moveToEdge(view, params, options.animateInitialMove));
        }
    }

    public void removeAllViews() {
        for (View view : views) {
            removeFromWindow(view);
        }
        // removeFromWindow skips views that are already detached, so a view is never removed
        // twice.
        views.clear();
        hideTrash();
    }

    private WindowManager.LayoutParams createParams(int width, int height) {
        // TYPE_APPLICATION_OVERLAY is the overlay type from API 26; older versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input with the app behind. FLAG_LAYOUT_NO_LIMITS lets a
        // window sit partly off the screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, x and y are offsets from the top-left corner, which the clamps
        // and the drag arithmetic assume.
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    private DisplayMetrics screenMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void removeFromWindow(View view) {
        if (view.isAttachedToWindow()) {
            windowManager.removeViewImmediate(view);
        }
    }

    private void showTrash() {
        // Only one trash is shown per drag, and none when no fixed icon is set.
        if (trashView != null || fixedTrashIcon == 0) {
            return;
        }
        trashView = new ImageView(context);
        trashView.setImageResource(fixedTrashIcon);
        WindowManager.LayoutParams params = createParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Touches pass through the trash icon, so the dragged view underneath keeps receiving
        // them.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // With BOTTOM gravity, y is the distance up from the bottom edge: 48 dp, for example 144
        // px at density 3.
        params.y = (int) (48 * context.getResources().getDisplayMetrics().density);
        windowManager.addView(trashView, params);
    }

    private void hideTrash() {
        if (trashView != null) {
            removeFromWindow(trashView);
            trashView = null;
        }
    }

    /**
     * Tests the dragged view's centre against the trash's screen rectangle. For example, a 100×100
     * view at (500, 1800) has its centre at (550, 1850), which must lie inside the trash
     * rectangle.
     */
    private boolean isOverTrash(View view) {
        if (trashView == null || !trashView.isAttachedToWindow()) {
            return false;
        }
        int[] location = new int[2];
        trashView.getLocationOnScreen(location);
        Rect trash = new Rect(location[0], location[1],
                location[0] + trashView.getWidth(), location[1] + trashView.getHeight());
        view.getLocationOnScreen(location);
        int centreX = location[0] + view.getWidth() / 2;
        int centreY = location[1] + view.getHeight() / 2;
        return trash.contains(centreX, centreY);
    }

    private void moveToEdge(View view, WindowManager.LayoutParams params, boolean animate) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        DisplayMetrics metrics = screenMetrics();
        int maxX = Math.max(0, metrics.widthPixels - view.getWidth());
        // The side is chosen by the view's centre. On a 1080-pixel screen, a 200-pixel view at
        // x=300 has its centre at 400, which is below 540, so it goes to 0. At x=500 its centre is
        // 600, so it goes to maxX=880.
        int targetX = params.x + view.getWidth() / 2 < metrics.widthPixels / 2 ? 0 : maxX;
        // Clamped so the view stays fully on screen vertically.
        int targetY = clamp(params.y, 0, Math.max(0, metrics.heightPixels - view.getHeight()));
        if (!animate) {
            params.x = targetX;
            params.y = targetY;
            windowManager.updateViewLayout(view, params);
            return;
        }
        int startX = params.x;
        int startY = params.y;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(MOVE_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            // Stops the animation if the view was trashed or cleared mid-move, because
            // updateViewLayout needs an attached view.
            if (!view.isAttachedToWindow()) {
                a.cancel();
                return;
            }
            float f = (float) a.getAnimatedValue();
            // Moves linearly from the start to the target by the decelerated fraction f, which
            // runs from 0 to 1.
            params.x = (int) (startX + (targetX - startX) * f);
            params.y = (int) (startY + (targetY - startY) * f);
            windowManager.updateViewLayout(view, params);
        });
        animator.start();
    }

    private class DragListener implements View.OnTouchListener {
        private final WindowManager.LayoutParams params;
        private final Options options;
        private float downRawX;
        private float downRawY;
        private int downX;
        private int downY;
        private boolean dragging;

        DragListener(WindowManager.LayoutParams params, Options options) {
            this.params = params;
            this.options = options;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw coordinates are screen positions, so they stay steady while the window
                    // moves under the finger.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    downX = params.x;
                    downY = params.y;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    // Movement inside the slop is ignored. For example, with a slop of 24, dx 10
                    // and dy 15 give a distance of about 18, so the touch is not yet a drag.
                    if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                        return true;
                    }
                    if (!dragging) {
                        dragging = true;
                        showTrash();
                    }
                    // The new position is the position at down plus the finger's offset, so the
                    // view keeps its grip point under the finger.
                    params.x = downX + (int) dx;
                    params.y = downY + (int) dy;
                    windowManager.updateViewLayout(view, params);
                    if (trashView != null && actionTrashIcon != 0) {
                        trashView.setImageResource(isOverTrash(view) ? actionTrashIcon : fixedTrashIcon);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (!dragging) {
                        // A touch that never passed the slop is a tap: UP performs a click, while
                        // CANCEL ends quietly.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                            view.performClick();
                        }
                        return true;
                    }
                    // Checked before hideTrash, because isOverTrash returns false once the trash
                    // is detached.
                    boolean trashed = isOverTrash(view);
                    hideTrash();
                    if (trashed) {
                        // The listener first gets the last position, then the view leaves the
                        // window and the list, then onFinish is called.
                        listener.onTouchFinished(true, params.x, params.y);
                        removeFromWindow(view);
                        views.remove(view);
                        listener.onFinish();
                        return true;
                    }
                    if (options.usePhysics) {
                        moveToEdge(view, params, true);
                        // the saved position is where the view comes to rest
                        DisplayMetrics metrics = screenMetrics();
                        // The animated move has only started and params still hold the drop
                        // position. The rest position is therefore recomputed with moveToEdge's
                        // formula, and the two must stay alike.
                        int restX = params.x + view.getWidth() / 2 < metrics.widthPixels / 2
                                ? 0 : Math.max(0, metrics.widthPixels - view.getWidth());
                        int restY = clamp(params.y, 0, Math.max(0, metrics.heightPixels - view.getHeight()));
                        listener.onTouchFinished(false, restX, restY);
                    } else {
                        listener.onTouchFinished(false, params.x, params.y);
                    }
                    return true;
                }
                default:
                    // Other actions, such as a second pointer going down, are left unhandled.
                    return false;
            }
        }
    }
}
