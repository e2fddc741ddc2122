package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class LayoutNoInternetBindingImpl extends LayoutNoInternetBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 must match the bindings[3] cast to the ImageView in the private constructor.
        sViewsWithIds.put(R.id.no_internet_image, 3);
    }

    public long mDirtyFlags = -1L;

    public LayoutNoInternetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the LinearLayout, 1 the subtitle view, 2 the title view and 3 the
        // image. The title is slot 2 and the subtitle slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutNoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sits above the title bit 0x1 and the subtitle bit 0x2 and is part of both masks
            // in y, so a full rebind refreshes both texts.
            mDirtyFlags = 0x4L;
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
        // Id 5 is the title and 8 the subtitle. The cast throws if the value is not a String.
        if (5 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setSubtitle((java.lang.String) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        // 0x5 is the title bit 0x1 plus the full-rebind bit 0x4, and 0x6 is the subtitle bit 0x2
        // plus 0x4. Setting only the subtitle leaves the title view untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
