package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.webView.WebViewViewModel;

/**
 * Base binding for the web view screen. It exposes the toolbar include and the WebView, with
 * viewModel set through the subclass's setVariable.
 */
public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ItemToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  @Bindable
  public WebViewViewModel viewModel;

  public FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
