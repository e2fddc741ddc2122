/*
 * Shows an RvModelMulticitySearch as one search button, copying its text and its enabled state.
 * setSearch, invalidateAll and change callbacks from the model only set bits in mDirtyFlags and
 * request a rebind. executeBindings applies the values later, after it has cleared those bits
 * under the lock.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch;

public class ItemMulticitySearchBindingImpl extends ItemMulticitySearchBinding {
  // bit 0: bound model changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public ItemMulticitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are two binding slots: 0 is the root ConstraintLayout and 1 is the search button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemMulticitySearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (com.google.android.material.button.MaterialButton) bindings[1]);
    this.searchButton.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int fieldPos) {
    boolean returnValue = false;
    switch (fieldId) {
        case 0 :
            returnValue = onChangeSearch((com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch) object, (int) fieldPos);
        return returnValue;
    }
    return false;
  }
  private boolean onChangeSearch(RvModelMulticitySearch Search, int fieldId) {
    // Only property id 0, the whole-object change, triggers a refresh; a change to any other
    // single property returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (1 == variableId) {

        setSearch((com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSearch(@Nullable com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch Search) {
    // Registers this binding as a listener on the new model in local slot 0 and detaches it from
    // the old model.
    updateRegistration(0, Search);
    this.mSearch = Search;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @SuppressWarnings("unchecked")
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so bits raised during this pass lead to
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String searchButtonText = null;
    boolean enabled = false;
    com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticitySearch search = mSearch;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves enabled false and the text null, so the button becomes disabled and
        // blank rather than keeping its old state.
        if (search != null) {
            // read data
            searchButtonText = search.getSearchButtonText();
            enabled = search.getEnabled();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            this.searchButton.setEnabled(enabled);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchButton, searchButtonText);
    }
  }
}
