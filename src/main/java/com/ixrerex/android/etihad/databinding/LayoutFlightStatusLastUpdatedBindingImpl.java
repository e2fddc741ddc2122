/*
 * Shows a title and a subtitle string in a last-updated banner, each with its own dirty bit so one
 * can change without rewriting the other. setTitle sets bit 0x1 and setSubtitle bit 0x2, each
 * requesting a rebind; invalidateAll sets 0x4. executeBindings takes and clears the bits under the
 * object lock and writes each text only when its own bit or 0x4 is set. No observable objects are
 * registered, so onFieldChange never causes a rebind.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class LayoutFlightStatusLastUpdatedBindingImpl extends LayoutFlightStatusLastUpdatedBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The alert icon is found by id rather than by tag and goes to slot 3.
        sViewsWithIds.put(R.id.icon_alert, 3);
    }
    /**
     * Subtitle view held only by this class, taken from slot 2.
     */
    @NonNull
    public final android.widget.TextView textSubtitle;

    public LayoutFlightStatusLastUpdatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutFlightStatusLastUpdatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: both variables are plain strings, so nothing is registered for
        // change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textSubtitle = (android.widget.TextView) bindings[2];
        this.textSubtitle.setTag(null);
        this.textTitle.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks below, 0x6 and 0x5, so a full invalidation rewrites
                // title and subtitle together.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 7 or 6 returns false; a value that is not a String fails the cast.
        boolean variableSet = true;
        // 7 is the variable id of title, 6 the one of subtitle
        if (7 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered for this layout.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step keeps a concurrent setter's bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;

        // Example: after only setTitle, dirtyFlags is 0x1; 0x1 & 0x6 is 0, so the subtitle is left
        // alone, while 0x1 & 0x5 is 1, so the title is rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, title);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
