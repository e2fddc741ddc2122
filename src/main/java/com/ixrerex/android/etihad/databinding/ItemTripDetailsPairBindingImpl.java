/*
 * Shows an RvModelPair as two cards, each with an icon and a text. The whole second card is shown
 * or hidden by the model's secondVisibility flag. Setting the model, or getting a whole-object
 * change notification from it, sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. Both
 * request a rebind. executeBindings clears the flags under the lock and copies the icons, texts
 * and visibility into the views.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelPair;

public class ItemTripDetailsPairBindingImpl extends ItemTripDetailsPairBinding {

    /**
     * Only the first card is found by id, into slot 6. The second card sits in slot 3 because its
     * visibility is bound.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.firstCard, 6);
    }
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;

    /**
     * Starts with every bit set. Bit 0x1 means the model changed and bit 0x2 means a full rebind.
     * Guarded by synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ItemTripDetailsPairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root ConstraintLayout, slots 1 and 2 the first icon and text,
        // slot 3 the second card, slots 4 and 5 the second icon and text, and slot 6 the first
        // card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemTripDetailsPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes firstCard and slot 3 becomes secondCard, so the slot order does not
        // follow the field order.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The second card's tag is cleared because its visibility is bound. The first card keeps
        // its tag.
        this.secondCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x2 alone, which still triggers a full
                // write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1 is accepted. Other ids return false.
            setRvModel((RvModelPair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRvModel(@Nullable RvModelPair rvModel) {
        // Observes the new model as local field 0 in place of the previous one.
        updateRegistration(0, rvModel);
        this.rvModel = rvModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRvModel((RvModelPair) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks the binding dirty and returns true.
     */
    private boolean onChangeRvModel(RvModelPair RvModel, int fieldId) {
        // any change of the whole model marks it dirty
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during binding
            // triggers a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rvModelSecondIcon = 0;
        java.lang.String rvModelSecondText = null;
        java.lang.String rvModelFirstText = null;
        int rvModelFirstIcon = 0;
        com.ixrerex.android.etihad.presentation.screens.tripdetails.rvmodels.RvModelPair rvModel = this.rvModel;
        // Holds the second card's visibility. It is View.VISIBLE when secondVisibility is true,
        // and View.GONE when it is false or the model is null.
        int mboundView4AndroidViewViewGONEViewVISIBLE = 0;
        boolean rvModelSecondVisibility = false;

        // With a null model, both icon ids stay 0, both texts stay null and the second card is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (rvModel != null) {
                    // read rvModel.secondIcon
                    rvModelSecondIcon = rvModel.getSecondIcon();
                    // read rvModel.secondVisibility
                    rvModelSecondVisibility = rvModel.getSecondVisibility();
                    // read rvModel.secondText
                    rvModelSecondText = rvModel.getSecondText();
                    // read rvModel.firstText
                    rvModelFirstText = rvModel.getFirstText();
                    // read rvModel.firstIcon
                    rvModelFirstIcon = rvModel.getFirstIcon();
                }
            // Bits 0x8 and 0x4 record the true and false result of secondVisibility, in the local
            // copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(rvModelSecondVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read rvModel.secondVisibility ? View.VISIBLE : View.GONE
                mboundView4AndroidViewViewGONEViewVISIBLE = ((rvModelSecondVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only in a pass where bit 0x1 or bit 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each icon is passed as a drawable resource id.
            this.mboundView1.setImageResource(rvModelFirstIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rvModelFirstText);
            this.mboundView4.setImageResource(rvModelSecondIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rvModelSecondText);
            // Visibility applies to the whole second card, so its icon and text are hidden along
            // with it.
            this.secondCard.setVisibility(mboundView4AndroidViewViewGONEViewVISIBLE);
        }
    }
}
