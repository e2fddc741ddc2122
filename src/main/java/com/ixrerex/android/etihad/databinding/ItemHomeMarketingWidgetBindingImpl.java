/*
 * Binds a home marketing widget card to a profile-info model. The image URL goes to the icon
 * through the app's loadImage adapter, the title goes to the label and the text goes to an extra
 * text view. setProfileInfo or setVariable stores the model and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings acts when either bit is set. Every access to mDirtyFlags
 * happens under the object's lock.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class ItemHomeMarketingWidgetBindingImpl extends ItemHomeMarketingWidgetBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card has an id but no expression, so it is mapped to slot 4.
        sViewsWithIds.put(R.id.profileInfoCard, 4);
    }
    @NonNull
    public final android.widget.TextView mboundView3;

    public ItemHomeMarketingWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root frame, 1 to 3 are the bound icon, label and text view, and 4
        // is the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemHomeMarketingWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 3 holds the text view for profileInfo.text; the base class has no field for it, so
        // it is kept here.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tagging the root with this binding lets the library look the binding up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The redraw bit makes the first pass run even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // variable id 1 is the bound profile info
        if (1 == variableId) {
            setProfileInfo((com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileInfo(@Nullable com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo ProfileInfo) {
        // Registers a listener on the new model under local field 0, so its whole-object change
        // events call onFieldChange.
        updateRegistration(0, ProfileInfo);
        this.mProfileInfo = ProfileInfo;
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
                return onChangeProfileInfo((com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileInfo(com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo ProfileInfo, int fieldId) {
        // Only field id 0, a change to the whole object, marks the model dirty; any other id
        // returns false.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one locked step, so a model set during this pass
            // causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String profileInfoText = null;
        java.lang.String profileInfoTitle = null;
        java.lang.String profileInfoImageUrl = null;
        com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelProfileInfo profileInfo = mProfileInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three values null: loadImage receives a null URL and
                // both text views get null text.
                if (profileInfo != null) {
                    // read profileInfo.text
                    profileInfoText = profileInfo.getText();
                    // read profileInfo.title
                    profileInfoTitle = profileInfo.getTitle();
                    // read profileInfo.imageUrl
                    profileInfoImageUrl = profileInfo.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // This also runs on the redraw bit, so invalidateAll passes the current URL to
                // loadImage again.
                com.ixrerex.android.etihad.presentation.views.DataBindingAdaptersKt.loadImage(this.icon, profileInfoImageUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, profileInfoTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, profileInfoText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
