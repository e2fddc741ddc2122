/*
 * Shows an RvModelPreferenceDefault as a preference row: a title, a switch's checked state and an
 * extra text line. The text line is hidden when the model's textAvailable flag is true.
 * setPreference registers the model for change callbacks and, like invalidateAll and
 * onFieldChange, only sets dirty bits and requests a rebind. executeBindings applies the values
 * later, after clearing the bits under the lock.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDefault;

public class ItemPreferenceDefaultBindingImpl extends ItemPreferenceDefaultBinding {
  @NonNull
  public final TextView mboundView3;

  // bit 0: bound model changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public ItemPreferenceDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are four slots: 0 is the root ConstraintLayout, 1 the switch, 2 the title and 3 the
    // extra text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ItemPreferenceDefaultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (androidx.appcompat.widget.SwitchCompat) bindings[1], (android.widget.TextView) bindings[2]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.toggleSwitch.setTag(null);
    this.titleView.setTag(null);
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
            returnValue = onChangePreference((com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDefault) object, (int) fieldPos);
        return returnValue;
    }
    return false;
  }
  private boolean onChangePreference(RvModelPreferenceDefault Preference, int fieldId) {
    // Only property id 0, the whole-object change, marks the row dirty; any other property id
    // returns false.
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

        setPreference((com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDefault) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPreference(@Nullable com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDefault Preference) {
    // Moves the listener to the new model in slot 0 and detaches it from the old one.
    updateRegistration(0, Preference);
    this.mPreference = Preference;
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
      // Copying and clearing under the lock keeps bits set during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String preferenceTitle = null;
    int textVisibility = 0;
    boolean preferenceChecked = false;
    java.lang.String text = null;
    com.ixrerex.android.etihad.presentation.screens.preferences.rvModels.RvModelPreferenceDefault preference = mPreference;
    boolean textAvailable = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the title and text are null, the switch is unchecked and textAvailable
        // is false, so mboundView3 is VISIBLE but blank.
        if (preference != null) {
            // read data
            preferenceTitle = preference.getTitle();
            preferenceChecked = preference.getChecked();
            text = preference.getText();
            textAvailable = preference.getTextAvailable();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(textAvailable) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read textAvailable ? View.GONE : View.VISIBLE
        textVisibility = ((textAvailable) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // For example, textAvailable false shows mboundView3 with the model's text, while true
        // sets the text and then hides the view as GONE.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text);
            this.mboundView3.setVisibility(textVisibility);
        // CompoundButtonBindingAdapter.setChecked skips the call when the switch already has that
        // state, so a rebind does not toggle it again.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, preferenceChecked);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, preferenceTitle);
    }
  }
}
