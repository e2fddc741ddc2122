package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelGuest;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.ixrerex.android.etihad.R;

/**
 * A guest card row made of an avatar, two dividers and a set of text views, all fed from mGuest.
 * The field names do not always match the value shown. executeBindings decides which model value
 * lands in each view.
 */
public abstract class ItemProfileGuestBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView classText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView firstNameText;

    @NonNull
    public final TextView lastNameText;

    @NonNull
    public final TextView noteText;
    @Bindable
    public RvModelGuest mGuest;

    @NonNull
    public final TextView seatText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView ticketText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;
    public static final int bindingId;

    static {
        bindingId = 0;
    }

    /**
     * Arguments are matched by position to the binding slots the subclass passes. Most are
     * TextViews, so a reordering compiles and silently puts views into the wrong fields.
     */
    public ItemProfileGuestBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, TextView titleText, TextView firstNameText, TextView lastNameText, View topDivider, View bottomDivider, TextView seatText, MaterialCardView passengerUpgradeCard, TextView ticketText, TextView classText, TextView detailText, TextView statusText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.firstNameText = firstNameText;
        this.lastNameText = lastNameText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.seatText = seatText;
        this.ticketText = ticketText;
        this.classText = classText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.noteText = noteText;
    }

    public abstract void setGuest(@Nullable RvModelGuest rvModelGuest);

  @NonNull
  public static ItemProfileGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_guest, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileGuestBinding>inflateInternal(inflater, R.layout.item_profile_guest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_profile_guest, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProfileGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileGuestBinding>inflateInternal(inflater, R.layout.item_profile_guest, null, false, component);
  }

  public static ItemProfileGuestBinding bind(@NonNull View view) {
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
  public static ItemProfileGuestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProfileGuestBinding)bind(component, view, R.layout.item_profile_guest);
  }

  @Nullable
  public RvModelGuest getGuest() {
    return mGuest;
  }
}
