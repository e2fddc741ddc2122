package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.presentation.screens.profile.rvModels.RvModelTransaction;

/**
 * Base for one transaction row. Only the five text views are kept as fields. guestMiles,
 * imageView2 and tierMiles are passed in but not stored.
 */
public abstract class ItemProfileSingleTransactionBinding extends ViewDataBinding {
  public static final int profileTransactionVariableId = 0;

  @Bindable
  public RvModelTransaction mTransaction;

  public abstract void setTransaction(@Nullable RvModelTransaction transaction);

  @NonNull
  public final android.widget.TextView primaryView;

  @NonNull
  public final android.widget.TextView quaternaryView;

  @NonNull
  public final android.widget.TextView quinaryView;

  @NonNull
  public final android.widget.TextView secondaryView;

  @NonNull
  public final android.widget.TextView tertiaryView;

  /**
   * The argument order must match the subclass's super call: guestMiles, imageView2, the five text
   * views, then tierMiles.
   */
  public ItemProfileSingleTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout guestMiles,
      android.widget.ImageView imageView2, android.widget.TextView primaryView,
      android.widget.TextView quaternaryView, android.widget.TextView quinaryView,
      android.widget.TextView secondaryView, android.widget.TextView tertiaryView,
      androidx.constraintlayout.widget.ConstraintLayout tierMiles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.quaternaryView = quaternaryView;
    this.quinaryView = quinaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }
}
