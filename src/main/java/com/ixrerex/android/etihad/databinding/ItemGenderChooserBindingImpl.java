/*
 * Binds one gender choice row. The title goes into the label, and the selection state shows or
 * hides the icon. setGender and model notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and then writes both views.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public class ItemGenderChooserBindingImpl extends ItemGenderChooserBinding {

  public ItemGenderChooserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // No id table is needed: all three views carry bindings and fill slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private ItemGenderChooserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root view itself, so genderChooserContainer and root refer to the same
    // ConstraintLayout.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.genderIcon.setTag(null);
    this.genderChooserContainer.setTag(null);
    this.genderLabel.setTag(null);
    // This R is the data binding library's, which supplies the dataBinding tag key used to find
    // this binding from the root.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 requests a full rebind and still passes the 0x3 mask, so views update even with no
      // model set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 1 is the variable id of the bound model
      if (1 == variableId) {
        setGender((com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.RvModelGender) variable);
      }
      else {
        variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setGender(@Nullable com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.RvModelGender Gender) {
    // Observes the new model at local field 0. onChangeGender receives that model's change events.
    updateRegistration(0, Gender);
    this.mGender = Gender;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeGender((com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.RvModelGender) object, fieldId);
    }
    return false;
  }
  /**
   * Only a change of all properties (fieldId 0) marks the row dirty. A single-property change
   * returns false and leaves the views as they are.
   */
  private boolean onChangeGender(com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.RvModelGender Gender, int fieldId) {
    // field id 0 stands for a change of every property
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset happen under one lock, so a change made during the pass sets new bits
      // instead of being lost.
      mDirtyFlags = 0;
    }
    int genderIsSelectedViewVISIBLEViewGONE = 0;
    com.ixrerex.android.etihad.presentation.screens.passengers.edit.gender.RvModelGender gender = mGender;
    java.lang.String genderTitle = null;
    boolean genderIsSelected = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves genderIsSelected false and genderTitle null. That hides the icon and
        // empties the label.
        if (gender != null) {
          // read gender.isSelected
          genderIsSelected = gender.getSelected();
          // read gender.title
          genderTitle = gender.getGenderTitle();
        }
      // The branch flag follows the mapping below. Selected gives VISIBLE, otherwise GONE.
      if((dirtyFlags & 0x3L) != 0) {
        if(genderIsSelected) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read gender.isSelected ? View.VISIBLE : View.GONE
        genderIsSelectedViewVISIBLEViewGONE = ((genderIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // GONE removes the icon's space from the layout. The adapter skips setText when the title is
      // unchanged.
      this.genderIcon.setVisibility(genderIsSelectedViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderLabel, genderTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): gender
      flag 1 (0x2L): null
      flag 2 (0x4L): gender.isSelected ? View.VISIBLE : View.GONE
      flag 3 (0x8L): gender.isSelected ? View.VISIBLE : View.GONE
  flag mapping end*/
}
