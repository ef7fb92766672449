package app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for icon images: the icon is scaled to fit inside its view and kept in the disk
 * cache, since icon URLs point at images that do not change.
 */
public class IconRequestOption extends RequestOptions {

    public IconRequestOption() {
        fitCenter();
        diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
