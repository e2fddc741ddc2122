/*
 * Binds a feedback card model to its title and description texts. setFeedback or setVariable store
 * the model, set dirty bit 0x1 in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits under the object lock and writes both texts from the model, or null texts when
 * no model is set. The constructor unpacks the seven-slot view array from mapBindings and forces
 * an initial bind.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class ItemYourFeedbackBindingImpl extends ItemYourFeedbackBinding {

    /**
     * The card and the three face icons are found by id and placed in slots 3 to 6, after the
     * tagged root, description and title in slots 0 to 2.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feedbackCard, 3);
        sViewsWithIds.put(R.id.face_happy, 4);
        sViewsWithIds.put(R.id.face_sad, 5);
        sViewsWithIds.put(R.id.face_normal, 6);
    }
    /**
     * Title view held only by this class, taken from slot 2 and filled from getTitle.
     */
    @NonNull
    public final android.widget.TextView feedbackTitle;

    public ItemYourFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemYourFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used at index 0 by setFeedback; the face icons go to the base
        // constructor as slots 4, 6, 5, matching the happy, normal and sad ids mapped above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            );
        this.description.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.feedbackTitle = (android.widget.TextView) bindings[2];
        this.feedbackTitle.setTag(null);
        // Lets a later bind call on this root return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set, but mask 0x3 in executeBindings covers it,
                // so both texts are rewritten.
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
        // Id 1 is routed to setFeedback; any other id returns false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        // 1 is the variable id of feedback
        if (1 == variableId) {
            setFeedback((com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelYourFeedback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedback(@Nullable com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelYourFeedback Feedback) {
        // Moves slot 0's change listener from the previous model to this one if it is observable;
        // passing null only drops the old listener.
        updateRegistration(0, Feedback);
        this.mFeedback = Feedback;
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
                return onChangeFeedback((com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelYourFeedback) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedback(com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelYourFeedback Feedback, int fieldId) {
        // field id 0 means every property changed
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
        // Taking and clearing the flags in one locked step means a setter that runs during the
        // bind leaves its own bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String feedbackFeedbackDescription = null;
        com.ixrerex.android.etihad.presentation.screens.home.rvModels.RvModelYourFeedback feedback = mFeedback;
        java.lang.String feedbackFeedbackTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model both strings stay null, so the pass clears both texts.
                if (feedback != null) {
                    // read feedback.feedbackDescription
                    feedbackFeedbackDescription = feedback.getDescription();
                    // read feedback.feedbackTitle
                    feedbackFeedbackTitle = feedback.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, feedbackFeedbackDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackTitle, feedbackFeedbackTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feedback
        flag 1 (0x2L): null
    flag mapping end*/
}
