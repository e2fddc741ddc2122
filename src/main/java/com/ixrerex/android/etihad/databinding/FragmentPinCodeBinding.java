package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.pin.PinCodeViewModel;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * Abstract view holder for the PIN screen: the four PIN icons, the title and digit keys 0 to 8.
 * Key 9 and the footer views are declared only on FragmentPinCodeBindingImpl.
 */
public abstract class FragmentPinCodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView pinIcon1;

    @NonNull
    public final ImageView pinIcon2;

    @NonNull
    public final ImageView pinIcon3;

    @NonNull
    public final ImageView pinIcon4;

    @NonNull
    public final TextView button7;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView button0;

    @NonNull
    public final TextView button8;

    @NonNull
    public final TextView button6;

    @NonNull
    public final TextView button4;

    @NonNull
    public final TextView button5;

    @NonNull
    public final TextView button1;

    @NonNull
    public final TextView button2;

    @NonNull
    public final TextView button3;

    /**
     * Starts null and is set only through FragmentPinCodeBindingImpl.setVariable with id 17. Until
     * then every click and binding there skips view model work.
     */
    @Bindable
    public PinCodeViewModel mViewModel;

    public FragmentPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pinIcon1, ImageView pinIcon2,
            ImageView pinIcon3, ImageView pinIcon4, LinearLayout linearLayout, TextView button7, TextView title, TextView button0, TextView button8,
            TextView button6, TextView button4, TextView button5, TextView button1, TextView button2, TextView button3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinIcon1 = pinIcon1;
        this.pinIcon2 = pinIcon2;
        this.pinIcon3 = pinIcon3;
        this.pinIcon4 = pinIcon4;
        this.button7 = button7;
        this.title = title;
        this.button0 = button0;
        this.button8 = button8;
        this.button6 = button6;
        this.button4 = button4;
        this.button5 = button5;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pin_code, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinCodeBinding>inflateInternal(inflater, R.layout.fragment_pin_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pin_code, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinCodeBinding>inflateInternal(inflater, R.layout.fragment_pin_code, null, false, component);
  }

  public static FragmentPinCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinCodeBinding)bind(component, view, R.layout.fragment_pin_code);
  }

  @Nullable
  public PinCodeViewModel getViewModel() {
    return mViewModel;
  }
}
