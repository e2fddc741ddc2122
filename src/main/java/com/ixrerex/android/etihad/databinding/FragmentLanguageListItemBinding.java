package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for this list item. It declares no view fields.
 */
public final class FragmentLanguageListItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
