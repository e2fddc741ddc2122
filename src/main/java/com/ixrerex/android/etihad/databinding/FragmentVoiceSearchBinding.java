package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.voiceSearch.VoiceSearchViewModel;

/**
 * Base binding for the voice search screen. It keeps the container, both text views and the view
 * model that the subclass assigns through setVariable.
 */
public abstract class FragmentVoiceSearchBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  public VoiceSearchViewModel viewModel;

  static {
    // Fixed at 0 by this static initializer.
    DEFAULT_VALUE = 0;
  }

  public FragmentVoiceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView micIcon, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
