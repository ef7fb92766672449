/*
 * Loads one of a trophy's four icon URLs into an ImageView with Glide, choosing the URL from the
 * award state and background variant given by ImageType. Any exception raised while reading the
 * URL or starting the request is logged with the collection and trophy ids. The view then falls
 * back to the locked badge drawable.
 */
package app.model;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.Trophy;

import app.image.IconRequestOption;
import app.util.AppLog;

public class TrophyImageLoader {
    private static final String TAG = AppLog.tagFor(TrophyImageLoader.class);
    public enum ImageType {
        AWARDED,
        NOT_AWARDED,
        AWARDED_NO_BACKGROUND,
        NOT_AWARDED_NO_BACKGROUND
    }

    private static void loadImage(String url, ImageView view) {
        // Glide binds the request to the view's host lifecycle and loads asynchronously, so load
        // failures that happen later never reach the catch below.
        Glide.with(view)
                .load(url)
                .apply(new IconRequestOption())
                .into(view);
    }

    public static void showTrophyIcon(Trophy trophy, ImageType type, ImageView view) {
        try {
            switch (type) {
                case AWARDED:
                    loadImage(trophy.getImage().getIconCollected(), view);
                    break;
                case NOT_AWARDED:
                    loadImage(trophy.getImage().getIconNotCollected(), view);
                    break;
                case AWARDED_NO_BACKGROUND:
                    loadImage(trophy.getImage().getIconCollectedNoBg(), view);
                    break;
                case NOT_AWARDED_NO_BACKGROUND:
                    loadImage(trophy.getImage().getIconNotCollectedNoBg(), view);
                    break;
            }
        } catch (Exception e) {
            AppLog.logException(TAG, "Unable to load " + type.name() + " icon for trophy " +
                    trophy.getCollectionId() + ":" + trophy.getTrophyId(),e);
            view.setImageResource(R.drawable.ic_badge_locked);
        }
    }

}
