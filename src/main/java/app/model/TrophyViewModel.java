/*
 * Wraps one trophy for a data-bound layout. bindIcon picks one of four icon variants from whether
 * the trophy is completed and whether noBackground was requested. The getters supply the coin
 * label and name, and fall back when the trophy is null or has no coins.
 */
package app.model;

import android.content.Context;
import android.widget.ImageView;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.Trophy;

public class TrophyViewModel extends androidx.databinding.BaseObservable {
    private Context context;
    private Trophy trophy;

    private boolean noBackground;

    public TrophyViewModel(Context context, Trophy trophy, boolean noBackground) {
        this.context = context;
        this.trophy = trophy;
        this.noBackground = noBackground;
    }

    /**
     * Reads the wrapped trophy directly and hands the load to TrophyImageLoader, so unlike the
     * getters it needs a non-null trophy.
     */
    public static void bindIcon(ImageView imageView, TrophyViewModel trophy) {
        Trophy trophyModel = trophy.trophy;
        if (trophy.noBackground) {
            if (trophyModel.isCompleted()) {
                TrophyImageLoader.showTrophyIcon(trophyModel, TrophyImageLoader.ImageType.AWARDED_NO_BACKGROUND, imageView);
            } else {
                TrophyImageLoader.showTrophyIcon(trophyModel, TrophyImageLoader.ImageType.NOT_AWARDED_NO_BACKGROUND, imageView);
            }
        } else {
            if (trophyModel.isCompleted()) {
                TrophyImageLoader.showTrophyIcon(trophyModel, TrophyImageLoader.ImageType.AWARDED, imageView);
            } else {
                TrophyImageLoader.showTrophyIcon(trophyModel, TrophyImageLoader.ImageType.NOT_AWARDED, imageView);
            }
        }
    }

    public CharSequence getBrightCoinsText() {
        // Zero or negative coins, or a null trophy, fall back to the number_100 string resource.
        if (this.trophy != null && this.trophy.getBrightCoins() > 0) {
            return String.valueOf(this.trophy.getBrightCoins());
        }
        return this.context.getString(R.string.number_100);
    }

    public CharSequence getTrophyName() {
        if (this.trophy != null) {
            return trophy.getName();
        }
        return null;
    }
}
