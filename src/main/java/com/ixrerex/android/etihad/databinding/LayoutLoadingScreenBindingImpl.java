package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class LayoutLoadingScreenBindingImpl extends LayoutLoadingScreenBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 must match the bindings[2] cast to the Lottie view in the private constructor.
        sViewsWithIds.put(R.id.lottie, 2);
    }

    public long mDirtyFlags = -1L;

    public LayoutLoadingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the FrameLayout, 1 the loading text and 2 the Lottie view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutLoadingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.loadingText.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on its root view so it can be found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 sits above the message bit 0x1 and falls inside the 0x3 mask in y, so a full
            // rebind refreshes the text even if no message was ever set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the variable with Id {@code variableId} to have the {@code variable} value.
     *
     * @param variableId The BR id of the variable in the bound layout.
     * @param variable   The variable to set to the View.
     * @return {@code true} if the variable was bound or {@code false} if the variableId was not
     * known.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setMessage((android.text.SpannedString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Pushes the changed values to the views whose dirty flags are set.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannedString message = this.mMessage;
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingText, message);
        }
    }

    @Override
    public void setMessage(@Nullable android.text.SpannedString Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
}
