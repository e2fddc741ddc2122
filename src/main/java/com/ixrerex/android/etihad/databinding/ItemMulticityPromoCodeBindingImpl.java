/*
 * Shows an RvModelMulticityPromoCode in a promo-code row: the model supplies the title's
 * underlined text, the input's text, the input layout's hint and a visible flag. The flag switches
 * two views in opposite directions, with mboundView3 shown and container hidden when it is true.
 * setPromoCode, invalidateAll and change callbacks from the model only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes those bits under the object lock and writes the
 * model values into the views.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPromoCode;

public class ItemMulticityPromoCodeBindingImpl extends ItemMulticityPromoCodeBinding {
  @NonNull
  public final MaterialCardView mboundView3;

  // bit 0: bound model changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  public ItemMulticityPromoCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a six-slot array by binding index: slot 0 is the root LinearLayout, 1 the
    // container, 2 the title, 3 the card, 4 the input layout and 5 the input.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private ItemMulticityPromoCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (android.widget.TextView) bindings[2], (com.google.android.material.textfield.TextInputEditText) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (com.google.android.material.textfield.TextInputLayout) bindings[4]);
    this.titleView.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.mboundView3 = (com.google.android.material.card.MaterialCardView) bindings[3];
    this.mboundView3.setTag(null);
    this.codeInput.setTag(null);
    this.container.setTag(null);
    this.codeInputLayout.setTag(null);
    // Storing this binding on the root under the dataBinding id lets a later bind call on the same
    // view find this instance.
    root.setTag(R.id.dataBinding, this);

    // Sets the full-rebind bit so the first executeBindings fills every view even before a model
    // is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int fieldPos) {
    boolean returnValue = false;
    switch (fieldId) {
        case 0 :
            returnValue = onChangePromoCode((com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPromoCode) object, (int) fieldPos);
        return returnValue;
    }
    return false;
  }
  private boolean onChangePromoCode(RvModelMulticityPromoCode PromoCode, int fieldId) {
    // Here fieldId is the property id the model reported; only 0, the whole-object change, marks
    // the row dirty, so a notification for a single named property returns false and leaves the
    // views unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (1 == variableId) {

        setPromoCode((com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPromoCode) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPromoCode(@Nullable com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPromoCode PromoCode) {
    // Moves the change listener from the previous model to this one in local slot 0, or drops it
    // when PromoCode is null.
    updateRegistration(0, PromoCode);
    this.mPromoCode = PromoCode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @SuppressWarnings("unchecked")
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags under the lock means bits raised on another thread during
      // this pass survive and cause another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence promoCodePlaceholderText = null;
    com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.rvModels.RvModelMulticityPromoCode promoCode = mPromoCode;
    java.lang.String promoCodeText = null;
    int promoCodeIconVisibility = 0;
    java.lang.CharSequence promoCodeUnderlinedText = null;
    int promoCodeVisibility = 0;
    boolean promoCodeVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves every local at its default: the texts and hint are null and
        // promoCodeVisible is false, so the title and input are cleared, mboundView3 is GONE and
        // container is VISIBLE.
        if (promoCode != null) {
            // read data
            promoCodePlaceholderText = promoCode.getPromoCodePlaceholderText();
            promoCodeUnderlinedText = promoCode.getPromoCodeUnderlinedText();
            promoCodeVisible = promoCode.getPromoCodeVisible();
            promoCodeText = promoCode.getPromoCodeText();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(promoCodeVisible) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }


        // read promoCode.promoCodeVisible ? View.VISIBLE : View.GONE
        promoCodeIconVisibility = ((promoCodeVisible) ? (View.VISIBLE) : (View.GONE));
        // read promoCode.promoCodeVisible ? View.GONE : View.VISIBLE
        promoCodeVisibility = ((promoCodeVisible) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, promoCodeUnderlinedText);
            this.mboundView3.setVisibility(promoCodeIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, promoCodeText);
            this.container.setVisibility(promoCodeVisibility);
        this.codeInputLayout.setHint(promoCodePlaceholderText);
    }
  }
}
