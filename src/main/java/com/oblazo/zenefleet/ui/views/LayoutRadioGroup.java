/*
 * A LinearLayout that acts as a radio group for DayCheckable children, with checkedId holding the
 * checked child's id or -1 for none. When a DayCheckable child is added, ChildChangeListener gives
 * it an id if it lacks one, caches it and registers ChildCheckedListener on it. A child becoming
 * checked, a call to check, or the arrival of an already checked child first unchecks the previous
 * child, then reports the new id to the OnCheckedChangeListener. ignoreCheckedChange is set while
 * this group changes a child itself, so that child's own callback does not start a second round.
 */
package com.oblazo.zenefleet.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util.AppLog;

import resources.StyleableAttributes;

public class LayoutRadioGroup extends LinearLayout {

    private static final String TAG = AppLog.tag(LayoutRadioGroup.class);

    private ArrayMap<Integer, View> viewById;
    private OnCheckedChangeListener onCheckedChangeListener;
    private ChildCheckedListener checkedListener;
    private ChildChangeListener childChangeListener;
    private boolean ignoreCheckedChange;
    private int checkedId;

    public LayoutRadioGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        // -1 means no checked child everywhere in this class.
        checkedId = -1;
        ignoreCheckedChange = false;
        viewById = new ArrayMap<>();

        readAttributes(context, attrs);
    }

    /**
     * In the layout editor this returns before the child listeners are created, so they stay null
     * there. The resource id at index 0 becomes the initially checked id, which onFinishInflate
     * applies.
     */
    private void readAttributes(final Context context, final AttributeSet attrs) {
        if (isInEditMode()) {
            return;
        }

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.LAYOUT_RADIO_GROUP);
            checkedId = typedArray.getResourceId(0, -1);
            typedArray.recycle();
        }

        this.checkedListener = new ChildCheckedListener();

        this.childChangeListener = new ChildChangeListener();
        // The listener is installed through super because this class's own
        // setOnHierarchyChangeListener only sets the delegate.
        super.setOnHierarchyChangeListener(this.childChangeListener);
    }

    /**
     * The id is stored before the callback runs, so the listener already sees the new checkedId;
     * every caller here passes fromUser as true.
     */
    private void dispatchCheckedChange(int id, boolean fromUser) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this,
                    viewById.get(id),
                    fromUser,
                    checkedId);
        }
    }

    /**
     * The child is looked up in the cache first, then with findViewById, and a hit is cached. An
     * id that is not found, or a view that is not a DayCheckable, is skipped.
     */
    private void setViewChecked(final int id, final boolean checkedState) {
        View view = viewById.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewById.put(id, view);
            }
        }

        if (view != null && view instanceof DayCheckable) {
            ((DayCheckable) view).setChecked(checkedState);
        }
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        // A child that arrives already checked takes over the selection: the previous child is
        // unchecked under the guard. The new id is dispatched only after super.addView, by which
        // time ChildChangeListener has given the child an id if it had none.
        boolean takesSelection = false;
        if (child instanceof DayCheckable) {
            if (((DayCheckable) child).isChecked()) {
                ignoreCheckedChange = true;
                if (checkedId != -1) {
                    setViewChecked(checkedId, false);
                }
                ignoreCheckedChange = false;

                takesSelection = true;
            }

        }

        super.addView(child, index, params);
        if (takesSelection) {
            dispatchCheckedChange(child.getId(), true);
        }
    }

    /**
     * Only LinearLayout layout params are accepted; the framework converts any others through
     * generateLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public void check(final int id) {
        // Re-checking the current id does nothing, but -1 always goes through: it unchecks the
        // current child and dispatches -1.
        if (id != -1 && (id == checkedId)) {
            return;
        }

        // The guard keeps ChildCheckedListener from reacting to these changes made by the group
        // itself.
        ignoreCheckedChange = true;
        if (checkedId != -1) {
            setViewChecked(checkedId, false);
        }

        if (id != -1) {
            setViewChecked(id, true);
        }
        ignoreCheckedChange = false;

        dispatchCheckedChange(id, true);
    }

    public void clearCheck() {
        check(-1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // An id from the XML attribute is applied once the children exist; without one, clearCheck
        // still sends a single -1 notification.
        if (checkedId != -1) {
            ignoreCheckedChange = true;
            setViewChecked(checkedId, true);
            ignoreCheckedChange = false;
            dispatchCheckedChange(checkedId, true);
        } else {
            clearCheck();
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * The internal listener stays installed; a caller's listener only receives the forwarded
     * callbacks.
     */
    @Override
    public void setOnHierarchyChangeListener(final OnHierarchyChangeListener listener) {
        childChangeListener.delegate = listener;
    }

    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(View radioGroup, View checkedView, boolean fromUser, int checkedId);
    }

    /**
     * Runs when a child reports a checked change that the group did not cause: it unchecks the
     * previously checked child and records the reporting child's id. The isChecked value is not
     * consulted.
     */
    private class ChildCheckedListener implements DayCheckable.CheckedListener {
        @Override
        public void onCheckedChanged(final View childView, final boolean isChecked) {

            if (ignoreCheckedChange) {
                return;
            }

            ignoreCheckedChange = true;
            if (checkedId != -1) {
                setViewChecked(checkedId, false);
            }
            ignoreCheckedChange = false;

            final int id = childView.getId();
            dispatchCheckedChange(id, true);
        }
    }

    private class ChildChangeListener implements OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(final View parent, final View child) {
            // Only direct DayCheckable children are registered, and a child without an id gets a
            // generated one so it can be cached and reported.
            if (parent == LayoutRadioGroup.this && child instanceof DayCheckable) {
                int id = child.getId();
                if (id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((DayCheckable) child).addOnCheckedListener(checkedListener);

                viewById.put(id, child);
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(final View parent, final View child) {
            if (parent == LayoutRadioGroup.this && child instanceof DayCheckable) {
                ((DayCheckable) child).removeOnCheckedListener(checkedListener);
            }

            // The cache entry is dropped for any removed child, DayCheckable or not.
            viewById.remove(Integer.valueOf(child.getId()));

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
