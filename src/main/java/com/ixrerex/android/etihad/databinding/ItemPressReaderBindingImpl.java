/*
 * Fills one press-reader card, where only the title TextView depends on the bound
 * RvModelPressReader, through its getText value. The layout is split across four binding slots:
 * the root FrameLayout and the title are found through binding tags, and the card and icon are
 * found by view id through viewIdMap. setReader marks dirty bit 1 and invalidateAll marks bit 2,
 * and executeBindings consumes either bit to refresh the title. mDirtyFlags carries the pending
 * work between these calls and is guarded by the instance lock.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelPressReader;

public class ItemPressReaderBindingImpl extends ItemPressReaderBinding {

    /**
     * Maps view ids to the binding slots for views that carry no binding tag; the card goes to
     * slot 2 and the icon to slot 3.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.pressReaderCard, 2);
        viewIdMap.put(R.id.icon, 3);
    }

    public ItemPressReaderBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots are needed: 0 is the root, 1 is the title, and 2 and 3 are filled from
        // viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    private ItemPressReaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slots are passed in the order the base constructor expects: title from slot 1, icon
        // from 3 and card from 2. The base constructor keeps only the title and the card.
        super(dataBindingComponent, view, 1, (TextView) bindings[1], (ImageView) bindings[3], (MaterialCardView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so that it can be retrieved later from that
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        RvModelPressReader rvModelPressReader = (RvModelPressReader) obj;
        // Only a whole-object change, with property id 0, schedules a rebind; any specific
        // property id returns false.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // com.ixrerex.android.etihad.databinding.ItemPressReaderBinding
    public void setReader(@Nullable RvModelPressReader rvModelPressReader) {
        // Moves observation in local field 0 to the new reader so that onFieldChange hears about
        // its changes.
        updateRegistration(0, rvModelPressReader);
        this.mReader = rvModelPressReader;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RvModelPressReader rvModelPressReader = this.mReader;
        // If no flag bit is set, or there is no reader, the title text stays null; with a reader
        // and flags of 1, 2 or 3, getText supplies it.
        if ((j & 3) == 0 || rvModelPressReader == null) {
            str = null;
        } else {
            str = rvModelPressReader.getText();
        }
        if ((3 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 1 maps to the reader; any other id returns false.
        if (1 != i) {
            return false;
        }
        setReader((RvModelPressReader) obj);
        return true;
    }
}
