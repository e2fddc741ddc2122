package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for this layout. It declares no view fields.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
