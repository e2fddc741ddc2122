package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelYourFeedback;

/**
 * Base binding for the feedback card row. It exposes the description text and the card view and
 * holds the bound RvModelYourFeedback.
 */
public abstract class ItemYourFeedbackBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialCardView feedbackCard;

  @Bindable
  public RvModelYourFeedback mFeedback;

  public ItemYourFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView faceHappy, ImageView faceNormal, ImageView faceSad, TextView description,
      MaterialCardView feedbackCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.feedbackCard = feedbackCard;
  }

  /**
   * Accepts null, which leaves both texts empty after the next bind.
   */
  public abstract void setFeedback(@Nullable RvModelYourFeedback feedback);
}
