/*
 * Shows an RvModelPreferenceDescription in a row whose root view is itself the only TextView and
 * displays the model's description string. setDescription registers the model for change callbacks
 * and sets a dirty bit, and invalidateAll and onFieldChange only set bits too. executeBindings
 * later copies the description into the view.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDescription;

public class ItemPreferenceDescriptionBindingImpl extends ItemPreferenceDescriptionBinding {
  @NonNull
  public final TextView mboundView0;

  // bit 0: bound model changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public ItemPreferenceDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There is a single slot: index 0 is the root, which is also the bound text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemPreferenceDescriptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1);
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    // Storing the binding on the root lets a later bind on this view return this instance.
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
            returnValue = onChangeDescription((com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDescription) object, (int) fieldPos);
        return returnValue;
    }
    return false;
  }
  private boolean onChangeDescription(RvModelPreferenceDescription Description, int fieldId) {
    // Only property id 0, the whole-object change, triggers a refresh; other property ids return
    // false.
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

        setDescription((com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDescription) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDescription(@Nullable com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDescription Description) {
    // Registers the listener on the new model in slot 0 and removes it from the previous one.
    updateRegistration(0, Description);
    this.mDescription = Description;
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
      dirtyFlags = mDirtyFlags;
      // The flags are snapshotted and zeroed under the lock, so changes during this pass are not
      // lost.
      mDirtyFlags = 0;
    }
    java.lang.String descriptionDescription = null;
    com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDescription description = mDescription;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves descriptionDescription null, so the text view is cleared.
        if (description != null) {
            // read data
            descriptionDescription = description.getDescription();
        }
    }
    // Either bit passes the 0x3 mask; right after construction the flags are 0x2 and the text is
    // written once.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, descriptionDescription);
    }
  }
}
