/*
 * Keeps the title and subtitle text views of one travel-update card in step with an observable
 * RvModelAuhTravelUpdates. setModel and change notifications from the model set bits in
 * mDirtyFlags and request a rebind. executeBindings later consumes those bits, reads title and
 * description, and writes them to the views. The constructor ends with invalidateAll so the first
 * pass runs before any model is set.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelAuhTravelUpdates;

public class ItemAuhTravelUpdatesBindingImpl extends ItemAuhTravelUpdatesBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auh_travel_update_card, 3);
        sViewsWithIds.put(R.id.flow, 4);
    }

    public ItemAuhTravelUpdatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: slot 0 is the root frame, slots 1 and 2 are the tagged
        // title and subtitle, and slots 3 and 4 are the card and flow found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemAuhTravelUpdatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots. setModel uses slot 0, so this must stay at least
        // 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.subtitleView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        // Storing the binding on the root lets bind look this instance up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits are replaced by the single
                // full-rebind bit, which executeBindings handles like a model change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelAuhTravelUpdates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelAuhTravelUpdates Model) {
        // Moves the change listener from the previous model to this one, so onFieldChange only
        // hears from the current model.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                RvModelAuhTravelUpdates Model = (RvModelAuhTravelUpdates) object;
                // Only fieldId 0, the whole-object notification, marks the model dirty. A change
                // reported for one named property returns false and causes no rebind.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelAuhTravelUpdates model = mModel;
        java.lang.String description = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both strings null, so both views are cleared: setModel(null)
                // sets 0x1, and 0x1 & 0x3 is nonzero.
                if (model != null) {
                    // read model.title
                    title = model.getTitle();
                    // read model.description
                    description = model.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // 0x1: model changed, 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
