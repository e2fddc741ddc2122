/*
 * Shows one section heading string in a text view and refreshes it when the section model is
 * replaced or reports a change. setSection and onChangeSection set bit 0x1 of mDirtyFlags, and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock before copying
 * getSection() into the view.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class ItemProfileSectionBindingImpl extends ItemProfileSectionBinding  {

  @NonNull
  public final android.widget.TextView mboundView1;

  public ItemProfileSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // No id table is passed, so mapBindings fills just two slots: the root at 0 and the heading
      // text view at 1.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private ItemProfileSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
      );
      this.mboundView1 = (android.widget.TextView) bindings[1];
      this.mboundView1.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      // R in this file is the data binding library's resource class, per the import, so
      // dataBinding here is the library's tag key.
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Sets 0x2 in place of any pending bits; 0x2 still passes the 0x3 test, so the next
              // pass rebinds from mSection.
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
      // Id 1 is the only variable accepted; any other id returns false with nothing changed.
      if (1 == variableId) {
          setSection((com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setSection(@Nullable com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection Section) {
      // Moves the change listener for local slot 0 off the previous section and onto the new one
      // before the field is replaced.
      updateRegistration(0, Section);
      this.mSection = Section;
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
              return onChangeSection((com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection) object, fieldId);
      }
      return false;
  }
  private boolean onChangeSection(com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection Section, int fieldId) {
      // Changes reported with a field id other than 0 return false and do not schedule a rebind.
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
          mDirtyFlags = 0;
      }
      java.lang.String sectionJavaLangObjectNullSectionSection = null;
      com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection section = mSection;

      if ((dirtyFlags & 0x3L) != 0) {



              // A null section leaves the string null, and that null is handed to the text view's
              // setText adapter.
              if (section != null) {
                  // read section.section
                  sectionJavaLangObjectNullSectionSection = section.getSection();
              }
      }
      if ((dirtyFlags & 0x3L) != 0) {

          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sectionJavaLangObjectNullSectionSection);
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): section
      flag 1 (0x2L): null
  flag mapping end*/
}
