/*
 * A LinearLayout that keeps at most one CheckableItem child checked and records it as checkedId,
 * or View.NO_ID when none is. Children register through HierarchyDelegate, which gives id-less
 * checkable children a generated id, attaches ChildCheckListener and caches them in childrenById.
 * While the group checks or unchecks children itself, it sets ignoringChecks so the resulting
 * child callbacks do not re-enter. Otherwise, a child becoming checked unchecks the previous one.
 * Every change of selection ends in notifyCheckedChanged, which updates checkedId and calls the
 * OnCheckedChangeListener.
 */
package com.oblazo.zenefleet.view.legacy.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.injection.StyleableAttrs;
import app.util.AppLog;

public class LayoutRadioGroup extends LinearLayout {

  private static final String TAG = AppLog.tagFor(LayoutRadioGroup.class);
  private OnCheckedChangeListener checkedChangeListener;
  private HierarchyDelegate hierarchyDelegate;

  /**
   * Set from lrgCheckedId, and after that only by notifyCheckedChanged.
   */
  private int checkedId = View.NO_ID;
  private CheckableItem.ItemCheckListener childCheckListener;
  /**
   * True while the group changes children itself; ChildCheckListener returns early during that
   * time.
   */
  private boolean ignoringChecks = false;

  /**
   * Direct checkable children by id, filled by HierarchyDelegate and lazily by setChildChecked.
   */
  private ArrayMap<Integer, View> childrenById = new ArrayMap<>();

  public LayoutRadioGroup(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);

    readAttributes(context, attrs);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    if (isInEditMode()) {
      return;
    }

    if (attrs != null) {
      TypedArray array =
          context.obtainStyledAttributes(attrs, StyleableAttrs.layoutRadioGroup);
      checkedId =
          array.getResourceId(com.oblazo.zenefleet.R.styleable.LayoutRadioGroup_lrgCheckedId, View.NO_ID);
      array.recycle();
    }

    childCheckListener = new ChildCheckListener();
    hierarchyDelegate = new HierarchyDelegate();
    // Goes through super because the override below only swaps the delegate; this delegate must
    // stay installed for children to be tracked.
    super.setOnHierarchyChangeListener(hierarchyDelegate);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Applies the XML selection without echoing it through child listeners, then reports it once;
    // with no attribute, clearCheck reports View.NO_ID.
    if (checkedId != NO_ID) {
      ignoringChecks = true;
      setChildChecked(checkedId, true);
      ignoringChecks = false;
      notifyCheckedChanged(checkedId, true);
    } else {
      clearCheck();
    }
  }

  private void notifyCheckedChanged(int checkedBtnId, boolean init) {
    // The listener gets the cached view, which is null for View.NO_ID or for an id not in
    // childrenById. Every call site passes true for init, which arrives as isChecked.
    checkedId = checkedBtnId;

    if (checkedChangeListener != null) {
      checkedChangeListener.onCheckedChanged(this, childrenById.get(checkedBtnId),
          init,
          checkedId);
    }
  }

  private void setChildChecked(int id, boolean checked) {
    View buttonView = childrenById.get(id);
    if (buttonView == null) {
      // Falls back to a search of the whole subtree and caches the hit; views that are not
      // CheckableItem are left alone.
      buttonView = findViewById(id);

      if (buttonView != null) {
        childrenById.put(id, buttonView);
      }
    }

    if (buttonView != null && buttonView instanceof CheckableItem) {
      ((CheckableItem) buttonView).setChecked(checked);
    }
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    // Params of any other type fail this check, and the framework replaces them through
    // generateLayoutParams.
    return p instanceof LayoutParams;
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // A child added already checked replaces the current one. The listener is told after
    // super.addView, once the child is in childrenById.
    boolean takesSelection = false;
    if (child instanceof CheckableItem) {
      CheckableItem checkableItem = (CheckableItem) child;
      if (checkableItem.isChecked()) {
        // ignoringChecks stops the old child's unchecked callback from reporting View.NO_ID before
        // the new id is reported.
        ignoringChecks = true;
        if (checkedId != View.NO_ID) {
          setChildChecked(checkedId, false);
        }
        ignoringChecks = false;
        takesSelection = true;
      }
    }

    super.addView(child, index, params);
    if (takesSelection) {
      // onChildViewAdded has run by now, so an id-less child already has its generated id.
      notifyCheckedChanged(child.getId(), true);
    }
  }

  public void check(int id) {
    // View.NO_ID always passes, so clearCheck notifies even when nothing was checked, while
    // checking the current id does nothing. Example: with checkedId 5, check(5) does nothing, and
    // check(7) unchecks 5, checks 7 and reports 7.
    if (id == View.NO_ID || id != checkedId) {
      ignoringChecks = true;
      if (checkedId != View.NO_ID) {
        setChildChecked(checkedId, false);
      }

      if (id != View.NO_ID) {
        setChildChecked(id, true);
      }
      ignoringChecks = false;

      notifyCheckedChanged(id, true);
    }
  }

  public void clearCheck() {
    check(View.NO_ID);
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
    checkedChangeListener = listener;
  }

  @Override
  public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
    hierarchyDelegate.setDelegate(listener);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  public interface OnCheckedChangeListener {

    void onCheckedChanged(View buttonView, View radioButton, boolean isChecked,
        int checkedButtonId);
  }

  private class ChildCheckListener implements CheckableItem.ItemCheckListener {

    @Override
    public void onCheckedChanged(View buttonView, boolean isChecked) {
      if (ignoringChecks) {
        return;
      }

      // An unchecked report matters only for the current child, and then the selection becomes
      // View.NO_ID.
      if (!isChecked) {
        if (buttonView.getId() == checkedId) {
          notifyCheckedChanged(View.NO_ID, true);
        }
        return;
      }

      // A child has turned checked, so the previous one is unchecked quietly and the new id
      // recorded; with child 1 checked, child 2 checking itself unchecks 1 and reports 2.
      ignoringChecks = true;
      if (checkedId != View.NO_ID) {
        setChildChecked(checkedId, false);
      }
      ignoringChecks = false;

      int id = buttonView.getId();
      notifyCheckedChanged(id, true);
    }
  }

  // Tracks checkable children and forwards hierarchy events to the listener set by callers.
  private class HierarchyDelegate implements ViewGroup.OnHierarchyChangeListener {

    private ViewGroup.OnHierarchyChangeListener delegate;

    void setDelegate(ViewGroup.OnHierarchyChangeListener listener) {
      this.delegate = listener;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
      if (parent == LayoutRadioGroup.this
          && child instanceof CheckableItem) {
        int id = child.getId();
        // Children without an id get a generated one, so they can be keyed in childrenById and
        // reported by id.
        if (id == View.NO_ID) {
          id = generateViewId();
          child.setId(id);
        }

        CheckableItem checkableItem = (CheckableItem) child;
        checkableItem.addCheckedListener(childCheckListener);

        childrenById.put(id, child);
      }

      // The external listener still sees every hierarchy event, after the group's own bookkeeping.
      if (delegate != null) {
        delegate.onChildViewAdded(parent, child);
      }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
      if (parent == LayoutRadioGroup.this
          && child instanceof CheckableItem) {
        CheckableItem checkableItem = (CheckableItem) child;
        checkableItem.removeCheckedListener(childCheckListener);
      }

      // Removes the entry by id for any child, checkable or not.
      childrenById.remove(child.getId());

      if (delegate != null) {
        delegate.onChildViewRemoved(parent, child);
      }
    }
  }
}
