package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.data.uimodels.NotificationModel;

/**
 * Holds the card, title, message and divider text views of one notification row.
 */
public abstract class ItemNotificationBinding extends ViewDataBinding {
  public static final int RESERVED = 0;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView dividerView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * The model last passed to setNotification. It may be null.
   */
  @Bindable
  public NotificationModel mNotification;

  public ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView dividerView, MaterialCardView cardView, TextView titleView,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.cardView = cardView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  /**
   * Accepts null. The implementing binding decides what the views show in that case.
   */
  public abstract void setNotification(@Nullable NotificationModel notification);
}
