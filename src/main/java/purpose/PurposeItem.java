package purpose;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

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
}
