/*
 * Binds one home-screen incident message card to its messages model. setMessages or setVariable
 * stores the model, registers a listener on it and sets dirty bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings then reads the title, the text, the more-details label and whether the
 * action URL is empty, and writes them to three text views. mDirtyFlags is shared between these
 * methods and is read or written only under the object's lock.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class ItemHomeIncidentMessageBindingImpl extends ItemHomeIncidentMessageBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions, so they go to slots 4 and 5, after the tagged
        // slots 0 to 3.
        sViewsWithIds.put(R.id.incident_close, 4);
        sViewsWithIds.put(R.id.incident_icon, 5);
    }

    public ItemHomeIncidentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the card root, 1 to 3 are the bound text views, and 4 and 5
        // are the id-mapped views. The private constructor casts them in this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemHomeIncidentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes card, container, icon, title, body and action in that order,
        // so slot 3 lands in titleText and slot 1 in actionText.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags of the bound views frees them once mapBindings has used them to find
        // their slots; the container and icon were found by id and keep their tags.
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.actionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with the redraw bit, so the first pass fills every view even before a model is
        // set.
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
        // variable id 1 is the bound messages model
        if (1 == variableId) {
            setMessages((com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelIncidentMessages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessages(@Nullable com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelIncidentMessages Messages) {
        // Rebinds the listener under local field 0 to the new model, so its whole-object
        // notifications come back through onFieldChange and mark bit 0x1.
        updateRegistration(0, Messages);
        this.mMessages = Messages;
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
                return onChangeMessages((com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelIncidentMessages) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessages(com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelIncidentMessages Messages, int fieldId) {
        // Only field id 0, the whole-object change, marks the model dirty; any other field id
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
            // Taking and clearing the flags in one locked step keeps a change that arrives during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messagesTitle = null;
        java.lang.String messagesText = null;
        java.lang.String messagesLabelMoreDetails = null;
        boolean messagesActionUrlIsEmpty = false;
        int messagesActionUrlIsEmptyInt8 = 0;
        com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelIncidentMessages messages = mMessages;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all strings stay null and the empty flag stays false, so
                // titleText stays VISIBLE with no text.
                if (messages != null) {
                    // read messages.title
                    messagesTitle = messages.getTitle();
                    // read messages.actionUrl.empty
                    messagesActionUrlIsEmpty = messages.getActionUrl().length() == 0;
                    // read messages.text
                    messagesText = messages.getText();
                    // read messages.labelMoreDetails
                    messagesLabelMoreDetails = messages.getLabelMoreDetails();
                }


                // read messages.actionUrl.empty ? View.GONE : View.VISIBLE
                messagesActionUrlIsEmptyInt8 = ((messagesActionUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: an actionUrl of "" has length 0, so titleText is GONE; an actionUrl of "x"
        // leaves it VISIBLE. The more-details label is written to titleText and the title to
        // actionText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messagesLabelMoreDetails);
            this.titleText.setVisibility(messagesActionUrlIsEmptyInt8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, messagesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, messagesTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messages
        flag 1 (0x2L): null
    flag mapping end*/
}
