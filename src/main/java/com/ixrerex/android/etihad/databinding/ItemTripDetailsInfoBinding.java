/*
 * Declares the view references and model slot for the item_trip_details_info card. The card has
 * numbered label and value text views, an icon, a title and an action button. The constructor
 * receives views taken from the inflated layout and keeps the ones listed as fields. The static
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * The overloads that take a component pass R.layout.item_trip_details_info to ViewDataBinding's
 * inflateInternal or bind. Concrete bindings supply setRvModel, while getRvModel only reads the
 * rvModel field.
 */
package com.ixrerex.android.etihad.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelTripInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixrerex.android.etihad.R;

/**
 * Layout binding for the trip info card view
 */
public abstract class ItemTripDetailsInfoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The view parameters arrive in the order the layout maps them. _localFieldCount tells
     * ViewDataBinding how many observed objects the binding tracks.
     */
    public ItemTripDetailsInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView labelOne, android.widget.TextView valueOne, android.widget.TextView labelTwo
        , android.widget.TextView valueTwo, android.widget.TextView labelThree, android.widget.TextView valueThree
        , android.widget.TextView labelFour, android.widget.TextView valueFour, android.widget.TextView labelFive
        , android.widget.TextView valueFive, com.ixrerex.android.etihad.presentation.views.dashedLineView.DashedLineView dashedLine, android.widget.TextView labelSix
        , android.widget.TextView valueSix, android.view.View divider, android.widget.TextView labelSeven
        , com.google.android.material.button.MaterialButton actionButton, android.widget.TextView labelEight, androidx.constraintlayout.widget.Guideline guideline
        , androidx.constraintlayout.widget.Guideline guideline2, androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView titleView
        , android.widget.TextView labelNine, android.widget.TextView valueNine, android.view.View divider1
        , android.view.View divider3, android.view.View divider4, android.view.View divider5
        , android.widget.TextView labelTen, android.widget.TextView valueTen, android.widget.TextView labelEleven
        , android.widget.TextView valueEleven, android.widget.TextView labelTwelve, android.widget.TextView valueTwelve
        , android.widget.LinearLayout informationContainer, com.google.android.material.card.MaterialCardView materialCardView) {
        // Must run first, because ViewDataBinding keeps the component and the root before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.valueTwo = valueTwo;
        this.labelThree = labelThree;
        this.valueThree = valueThree;
        this.labelFour = labelFour;
        this.valueFour = valueFour;
        this.labelFive = labelFive;
        this.valueFive = valueFive;
        this.labelSix = labelSix;
        this.valueSix = valueSix;
        this.labelSeven = labelSeven;
        this.actionButton = actionButton;
        this.labelEight = labelEight;
        this.iconView = iconView;
        this.titleView = titleView;
        this.labelNine = labelNine;
        this.valueNine = valueNine;
        this.labelTen = labelTen;
        this.valueTen = valueTen;
        this.labelEleven = labelEleven;
        this.valueEleven = valueEleven;
        this.labelTwelve = labelTwelve;
        this.valueTwelve = valueTwelve;
    }

    /**
     * A public constant equal to 0, with no other use in this class.
     */
    public static final int zeroFlag = 0;

    /**
     * Each view field is final and non-null. It is assigned once in the constructor and refers to
     * a view inside the inflated root.
     */
    @NonNull
    public final android.widget.TextView labelSix;
    @NonNull
    public final android.widget.TextView valueTen;
    @NonNull
    public final android.widget.TextView labelEight;
    @NonNull
    public final android.widget.TextView labelSeven;
    /**
     * The icon view is an AppCompatImageView and the title view an AppCompatTextView, unlike the
     * plain TextViews used for the labels and values.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final android.widget.TextView valueSix;
    @NonNull
    public final android.widget.TextView valueEleven;
    @NonNull
    public final android.widget.TextView valueNine;
    @NonNull
    public final android.widget.TextView valueTwo;
    @NonNull
    public final android.widget.TextView labelEleven;
    @NonNull
    public final android.widget.TextView valueFive;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final android.widget.TextView valueTwelve;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.TextView labelFive;
    /**
     * The action button is exposed as a field, and this class attaches no click handling to it.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final android.widget.TextView labelTen;
    @NonNull
    public final android.widget.TextView labelTwelve;
    @NonNull
    public final android.widget.TextView valueThree;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView valueOne;
    @NonNull
    public final android.widget.TextView labelNine;
    @NonNull
    public final android.widget.TextView labelFour;
    @NonNull
    public final android.widget.TextView valueFour;

    /**
     * {@link RvModelTripInfo} to provide data
     */
    @Bindable
    public RvModelTripInfo rvModel;

    /**
     * Abstract so that the concrete binding decides how assigning a model reaches the views.
     * getRvModel returns only what is stored in rvModel.
     */
    public abstract void setRvModel(@Nullable RvModelTripInfo rvModel);

  @NonNull
  public static ItemTripDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever component the app registered, or null
    // if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_details_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the info layout into root when attachToRoot is true. Otherwise root is used only
    // for layout parameters.
    return ViewDataBinding.<ItemTripDetailsInfoBinding>inflateInternal(inflater, R.layout.item_trip_details_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTripDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated unattached and with no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_trip_details_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTripDetailsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as root and false as attachToRoot returns a detached layout, for the caller to
    // add later.
    return ViewDataBinding.<ItemTripDetailsInfoBinding>inflateInternal(inflater, R.layout.item_trip_details_info, null, false, component);
  }

  public static ItemTripDetailsInfoBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component.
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
  public static ItemTripDetailsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_trip_details_info.
    return (ItemTripDetailsInfoBinding)bind(component, view, R.layout.item_trip_details_info);
  }

  @Nullable
  public RvModelTripInfo getRvModel() {
    // null until a model has been assigned.
    return rvModel;
  }
}
