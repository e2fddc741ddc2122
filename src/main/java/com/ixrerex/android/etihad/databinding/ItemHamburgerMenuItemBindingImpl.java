/*
 * Binds one hamburger-menu row to its item model. The constructor collects the row's views. Then
 * setItem or setVariable stores the model and flags it dirty, and executeBindings later copies the
 * model's text, icon, icon visibility and line-hidden flag onto the views. mDirtyFlags is the
 * state these methods share: each writer sets bits under the object's lock, and executeBindings
 * takes and clears them under the same lock. Bit 0x1 means the item changed and 0x2 means
 * everything must be redrawn, so binding work runs only when one of these two is set.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class ItemHamburgerMenuItemBindingImpl extends ItemHamburgerMenuItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the card's view id to slot 4 of the bindings array, so the card is found by id even
        // though no expression binds it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuItemCard, 4);
    }
    @NonNull
    public final android.view.View mboundView3;

    public ItemHamburgerMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five slots from the inflated root, and the private
        // constructor casts each slot to its view type, so the slot numbers here and there must
        // agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemHamburgerMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        // Slot 3 is a plain View whose visibility follows item.lineHidden; the base class has no
        // field for it, so it is kept here.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.label.setTag(null);
        // Storing this binding on the root under the data-binding tag lets the library find the
        // binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Invalidating last sets the redraw bit, so the first executeBindings fills every view
        // even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the starting all-ones value is replaced by the
                // single redraw bit that the 0x3 mask in executeBindings picks up.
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
        // variable id 1 is the bound item
        if (1 == variableId) {
            setItem((com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuItem Item) {
        // Moves the change listener under local field 0 to the new item, so the item's own
        // notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuItem Item, int fieldId) {
        // Field id 0 is the library's id for a change to the whole object; any other field id
        // returns false and leaves the flags unchanged.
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
            // Copying and clearing under the lock means a setItem that arrives during binding sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemText = null;
        java.lang.Integer itemIcon = null;
        boolean itemLineHidden = false;
        boolean itemIconVisibility = false;
        com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuItem item = mItem;
        int viewIconVISIBLEViewIconGONE = 0;
        int itemIconInt0 = 0;
        int itemLineHiddenViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers the item bit and the redraw bit; when neither is set, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults: the text is null and both flags are false. That
                // gives an icon of GONE, a divider of VISIBLE and an image resource of 0.
                if (item != null) {
                    // read item.text
                    itemText = item.getText();
                    // read item.lineHidden
                    itemLineHidden = item.getLineHidden();
                    // read item.iconVisibility
                    itemIconVisibility = item.getIconVisibility();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLineHidden) {
                        // Bits 0x4 to 0x20 record, in the local copy only, which branch of each
                        // conditional was taken; they never reach mDirtyFlags.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIconVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemLineHidden ? View.GONE : View.VISIBLE
                itemLineHiddenViewGONEViewVISIBLE = ((itemLineHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read itemIconVisibility ? View.VISIBLE : View.GONE
                viewIconVISIBLEViewIconGONE = ((itemIconVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read item.icon ?? 0
                itemIconInt0 = ((itemIcon) != null) ? (itemIcon) : (0);
        }
        // Example: lineHidden true, iconVisibility false and icon null give a divider of GONE, an
        // icon of GONE and an image resource of 0. With iconVisibility true and icon set, the icon
        // is VISIBLE with that drawable.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(viewIconVISIBLEViewIconGONE);
            this.icon.setImageResource(itemIconInt0);
            this.mboundView3.setVisibility(itemLineHiddenViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.iconVisibility ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.iconVisibility ? View.VISIBLE : View.GONE
        flag 4 (0x10L): item.lineHidden ? View.GONE : View.VISIBLE
        flag 5 (0x20L): item.lineHidden ? View.GONE : View.VISIBLE
    flag mapping end*/
}
