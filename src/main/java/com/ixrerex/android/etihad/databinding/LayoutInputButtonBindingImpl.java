/*
 * Binds a hint, a text and a start icon to a Material text input. Each setter stores its value,
 * sets its own dirty bit (startIcon 0x1, hint 0x2, text 0x4) and requests a rebind, and
 * invalidateAll sets 0x8. executeBindings takes and clears the bits under the object lock and
 * applies each value only when its own bit or 0x8 is set. The values are plain objects, so no
 * change listeners are registered.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LayoutInputButtonBindingImpl extends LayoutInputButtonBinding {

    /**
     * Slot 0, the layout root; it receives the hint and the start icon.
     */
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * Slot 1; it receives the text.
     */
    @NonNull
    public final TextInputEditText inputEditText;

    public LayoutInputButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots and no id map: both views are found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private LayoutInputButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.inputLayout = (TextInputLayout) bindings[0];
        this.inputLayout.setTag(null);
        this.inputEditText = (TextInputEditText) bindings[1];
        this.inputEditText.setTag(null);
        // Lets a later bind call on this root return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in all three masks below (0xa, 0x9, 0xc), so a full invalidation
                // re-applies hint, icon and text.
                mDirtyFlags = 0x8L;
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
        // Ids that match none of the three return false; a value of the wrong type fails its cast.
        boolean variableSet = true;
        // variable ids: 3 startIcon, 2 hint, 13 text
        if (3 == variableId) {
            setStartIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (2 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setStartIcon(@Nullable android.graphics.drawable.Drawable StartIcon) {
        this.mStartIcon = StartIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable slots exist.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step keeps a concurrent setter's bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable startIcon = mStartIcon;
        java.lang.String hint = mHint;
        java.lang.String text = mText;

        // Example: after setHint and setText the flags are 0x6; 0x6 & 0xa is 0x2, so the hint is
        // set, 0x6 & 0x9 is 0, so the icon is untouched, and 0x6 & 0xc is 0x4, so the text is set.
        if ((dirtyFlags & 0xaL) != 0) {

            this.inputLayout.setHint(hint);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null icon is passed on as is, which removes any start icon.
            this.inputLayout.setStartIconDrawable(startIcon);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter leaves the field untouched when the new text has the same contents as
            // the current one, so a rebind does not reset the user's cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, text);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startIcon
        flag 1 (0x2L): hint
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
