package bindingadapters;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.oblazo.zenefleet.view.legacy.ui.views.CheckableItem;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binding adapters for the app's own checkable views ({@link CheckableItem}), which are not
 * CompoundButtons and so are not covered by the library's CompoundButtonBindingAdapter.
 */
public class CheckedBindingAdapter {

    /** The listener last installed on each view, so a rebind replaces it instead of adding one. */
    private static final Map<CheckableItem, CheckableItem.ItemCheckListener> installed = new WeakHashMap<>();

    /**
     * Installs one check listener that calls {@code listener} (when given) and then notifies the
     * two-way binding through {@code attrChange} (when given).
     */
    @BindingAdapter(value = {"onCheckedChanged", "checkedAttrChanged"}, requireAll = false)
    public static void setCheckedListeners(CheckableItem view, final CheckableItem.ItemCheckListener listener,
            final InverseBindingListener attrChange) {
        CheckableItem.ItemCheckListener newListener;
        if (attrChange == null) {
            newListener = listener;
        } else {
            newListener = (buttonView, isChecked) -> {
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                attrChange.onChange();
            };
        }
        CheckableItem.ItemCheckListener oldListener;
        synchronized (installed) {
            oldListener = newListener == null ? installed.remove(view) : installed.put(view, newListener);
        }
        if (oldListener != null) {
            view.removeCheckedListener(oldListener);
        }
        if (newListener != null) {
            view.addCheckedListener(newListener);
        }
    }
}
