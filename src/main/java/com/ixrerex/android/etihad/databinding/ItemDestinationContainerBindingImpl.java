/*
 * Binds the destination container item, whose layout holds a RecyclerView, but no model value
 * reaches any view. A container passed through setVariable is only cast, neither stored nor
 * observed. executeBindings does nothing beyond clearing the dirty bits, so nothing here fills the
 * recycler view.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelDestinationContainer;

public class ItemDestinationContainerBindingImpl extends ItemDestinationContainerBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // mapBindings uses a two-slot array: slot 0 is the root frame layout and slot 1 the recycler
    // view found by this id.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public ItemDestinationContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ItemDestinationContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the invalidate-all bit 0x2; requestRebind then schedules executeBindings, which
        // only clears it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work while any dirty bit is set, for example right after construction,
      // when invalidateAll has set 0x2.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 returns true, while a value of another type throws ClassCastException from the cast
    // below.
    if (1 == variableId) {
      // the container is accepted but not bound to any view
      RvModelDestinationContainer container = (RvModelDestinationContainer) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChange((RvModelDestinationContainer) object, fieldId);
    }
    return false;
  }
  private boolean onChange(RvModelDestinationContainer container, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing under the lock makes hasPendingBindings return false afterward.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
      flag 1 (0x2L): null
    flag mapping end*/
}
