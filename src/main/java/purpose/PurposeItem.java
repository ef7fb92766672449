package purpose;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.oblazo.zenefleet.R;

/**
 * One trip purpose in the purpose grid: the type stored on the trip, its shown text and icon, and
 * whether it is the chosen one. Change ids are the ones DriveStatusItemBindingImpl reads (alpha 3,
 * icon 62, description 94, selected 130).
 */
public class PurposeItem extends BaseObservable {

    private static final int ALPHA_ID = 3;
    private static final int SELECTED_ID = 130;

    private final String type;
    private final String description;
    private final Drawable icon;
    private boolean selected;
    /** Unselected items are dimmed while another item is chosen. */
    private boolean dimmed;

    public PurposeItem(String type, String description, Drawable icon) {
        this.type = type;
        this.description = description;
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    @Bindable
    public Drawable getIcon() {
        return icon;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            notifyPropertyChanged(SELECTED_ID);
            notifyPropertyChanged(ALPHA_ID);
        }
    }

    void setDimmed(boolean dimmed) {
        if (this.dimmed != dimmed) {
            this.dimmed = dimmed;
            notifyPropertyChanged(ALPHA_ID);
        }
    }

    @Bindable
    public float getAlpha() {
        return dimmed && !selected ? 0.5f : 1f;
    }

    // Look of a trip's purpose tag, by the purpose type stored on the trip (null: none chosen yet).

    /** The shown text of the purpose type; the type itself when unlisted, the prompt when none. */
    public static String getText(Context context, String type) {
        if (type == null) {
            return context.getString(R.string.trip_purpose_select);
        }
        Resources res = context.getResources();
        String[] texts = res.getStringArray(R.array.trip_purpose_texts);
        String[] values = res.getStringArray(R.array.trip_purpose_values);
        for (int ii = 0; ii < Math.min(texts.length, values.length); ++ii) {
            if (TextUtils.equals(type, values[ii])) {
                return texts[ii];
            }
        }
        return type;
    }

    public static Drawable getIcon(Context context, String type) {
        return ContextCompat.getDrawable(context, R.drawable.ic_mileagereport_trips);
    }

    /** Green once a purpose is chosen, grey while none is. */
    public static int getTextColor(Context context, String type) {
        return ContextCompat.getColor(context, type != null ? R.color.green_02 : R.color.grey_03);
    }

    public static int getBackgroundColor(Context context, String type) {
        return ContextCompat.getColor(context, type != null ? R.color.green_02_faded : R.color.grey_03_faded);
    }

    public static ColorStateList getIconTint(Context context, String type) {
        return ColorStateList.valueOf(getTextColor(context, type));
    }

    public static String getLabelText(Context context, String type) {
        return getText(context, type);
    }

    public static Drawable getIconDrawable(Context context, String type) {
        return getIcon(context, type);
    }

    public static int getLabelColor(Context context, String type) {
        return getTextColor(context, type);
    }
}
