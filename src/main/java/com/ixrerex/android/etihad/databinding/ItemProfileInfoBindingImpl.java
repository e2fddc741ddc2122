/*
 * Binds one profile-info model to a card holding an image view and two text views, redrawing them
 * when the model is replaced or reports a change. setInfo and onChangeInfo set bit 0x1 of
 * mDirtyFlags, invalidateAll sets 0x2, and requestRebind schedules executeBindings.
 * executeBindings takes and clears the flags under the lock, then writes the model's image URL,
 * title and text to the views.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.android.etihad.R;

public class ItemProfileInfoBindingImpl extends ItemProfileInfoBinding  {

    /**
     * Gives the card, which is found by its view id, slot 4 of the bindings array; slots 0 to 3
     * hold the root, icon, title and body text.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileInfoCard, 4);
    }
    /**
     * Body text view from slot 3; it receives the model's text in executeBindings.
     */
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemProfileInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, which the private constructor reads by position: root 0, icon 1, title 2,
        // body text 3, card 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemProfileInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            );
        this.icon.setTag(null);
        this.titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Keeping this binding on the root under the library's dataBinding key lets later lookups
        // on the same view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves 0x2 set, so the first executeBindings fills the views even if setInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which loses nothing because 0x2 alone
                // passes the 0x3 test and rebinds from the current mInfo.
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
        // Only variable id 1 is taken; other ids return false and leave mInfo as it is.
        boolean variableSet = true;
        if (1 == variableId) {
            setInfo((com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo Info) {
        // Moves the change listener in local slot 0 from the old model to this one, so later
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Info);
        this.mInfo = Info;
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
                return onChangeInfo((com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo Info, int fieldId) {
        // Only field id 0 marks the binding dirty and returns true; other field ids are ignored
        // and the views keep their values.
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
            // Reading and clearing under one lock means a change that lands mid-pass sets a new
            // flag for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoText = null;
        java.lang.String infoTitle = null;
        java.lang.String infoImageUrl = null;
        com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three strings stay null, and those nulls are what the
                // views receive.
                if (info != null) {
                    // read info.text
                    infoText = info.getText();
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.imageUrl
                    infoImageUrl = info.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through the app's loadImage adapter, while both text views use the
            // library's setText adapter.
            com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt.loadImage(this.icon, infoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, infoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
