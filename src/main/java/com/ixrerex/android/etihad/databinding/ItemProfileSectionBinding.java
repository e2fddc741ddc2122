package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelSection;

/**
 * Base for the section header item. It holds the bound RvModelSection in mSection, which the
 * subclass's setSection assigns.
 */
public abstract class ItemProfileSectionBinding extends ViewDataBinding {
  public static final int profileSectionVariableId = 0;

  @Bindable
  public RvModelSection mSection;

  public ItemProfileSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSection(@Nullable RvModelSection section);
}
