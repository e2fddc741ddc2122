/*
 * Binds one wheelchair-choice row: the name view shows the model's text, and the icon is shown
 * only when the model is selected. setModel and whole-model change notifications set bit 0x1,
 * invalidateAll sets 0x2, and each of these requests a rebind. executeBindings takes the bits,
 * reads selected and text once, and writes visibility and text together.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.RvModelChooseWheelchair;

public class ItemChooseWheelchairBindingImpl extends ItemChooseWheelchairBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is looked up by id, into slot 3. The root layout, name and icon are
        // tagged into slots 0, 1 and 2.
        sViewsWithIds.put(R.id.divider, 3);
    }

    public ItemChooseWheelchairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemChooseWheelchairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: icon, divider, name, root layout. The
        // divider is passed but not kept as a field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.iconView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs: pending bits are replaced by the lone
                // full-rebind bit, which still covers every expression below.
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
            // Any id other than 1 is refused with false.
            setModel((com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.RvModelChooseWheelchair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.RvModelChooseWheelchair Model) {
        // Moves the change listener from the old model to this one. Passing null only unregisters.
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
                RvModelChooseWheelchair Model = (RvModelChooseWheelchair) object;
                // fieldId 0 is the whole-object notification. A single-property notification is
                // ignored and returns false.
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
        int iconViewVisibility = 0;
        java.lang.String text = null;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a concurrent setModel set new bits
            // for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        com.ixrerex.android.etihad.presentation.screens.passengers.edit.wheelchair.choose.RvModelChooseWheelchair model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // Without a model, selected stays false and text stays null, so the icon is GONE
                // and the name is cleared.
                if (model != null) {
                    // read model.selected
                    selected = model.isSelected();
                    // read model.text
                    text = model.getText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(selected) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

                // Example: a selected model gives VISIBLE. Deselecting it and notifying the whole
                // object sets 0x1, and the next pass gives GONE.
                iconViewVisibility = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, text);
        }
    }
    // 0x1: model changed, 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
