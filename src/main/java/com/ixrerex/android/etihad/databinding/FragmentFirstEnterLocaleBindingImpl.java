/*
 * Binds a FirstEnterLocaleViewModel to a language prompt. Three plain string labels go into the
 * confirm button, the descriptionText view and an unnamed text view, and three click listeners
 * report back to the view model. Labels are reread only when the view model is replaced (flag 0x1)
 * or everything is invalidated (flag 0x2), while listeners are attached only on invalidation. Each
 * click reaches _internalCallbackOnClick with its source id; the handler reads the current view
 * model, marks the locale prompt as seen and posts a navigation event, and the confirm path also
 * logs an analytics action.
 */
package com.ixrerex.android.etihad.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixrerex.android.etihad.R;
import com.ixrerex.android.etihad.data.navigation.FirstEnterLocaleNavigation;
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask;

public class FragmentFirstEnterLocaleBindingImpl extends FragmentFirstEnterLocaleBinding implements com.ixrerex.android.etihad.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 holds the view with id language_dropdown, cast to TextInputLayout, and slot 6
        // holds the AutoCompleteTextView. Neither has bound expressions.
        sViewsWithIds.put(R.id.language_dropdown, 5);
        sViewsWithIds.put(R.id.exposed_dropdown_editable, 6);
    }
    
    /**
     * Unnamed text view in slot 2 that shows viewModel.getDescriptionText().
     */
    @NonNull
    public final android.widget.TextView mboundView2;

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Listeners are created once, in the constructor. Source ids 1, 2 and 3 attach to the
     * container, the confirm button and descriptionText, in that order.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFirstEnterLocaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 container, 2 mboundView2, 3 confirm button, 4 descriptionText,
        // and 5 and 6 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentFirstEnterLocaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        this.container.setTag(null);
        this.confirmButton.setTag(null);
        this.descriptionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the source id handed back to _internalCallbackOnClick, so these
        // numbers must match the switch cases there.
        mCallback2 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixrerex.android.etihad.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2, which covers both listener attachment and label binding, so the first
        // pass does both.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the local field count is 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is recognised. Other ids return false.
        if (17 == variableId) {
            setViewModel((com.ixrerex.android.etihad.presentation.screens.languageSelection.FirstEnterLocaleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixrerex.android.etihad.presentation.screens.languageSelection.FirstEnterLocaleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches mask 0x3 but not 0x2, so a new view model rereads the labels while
            // the listeners already attached stay in place. They read mViewModel on each click
            // anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setViewModel during this pass sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrerex.android.etihad.presentation.screens.languageSelection.FirstEnterLocaleViewModel viewModel = mViewModel;
        java.lang.String viewModelNextLabel = null;
        java.lang.String viewModelSkipLabel = null;
        java.lang.String viewModelDescriptionText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Labels are read as plain strings, so a later change inside the view model shows
                // only after setViewModel or invalidateAll. With a null view model all three stay
                // null and are passed to setText as null.
                if (viewModel != null) {
                    // read viewModel.skipLabel
                    viewModelSkipLabel = viewModel.getSkipLabel();
                    // read viewModel.descriptionText
                    viewModelDescriptionText = viewModel.getDescriptionText();
                    // read viewModel.nextLabel
                    viewModelNextLabel = viewModel.getNextLabel();
                }
        }
        // Only bit 0x2 attaches listeners. For example, flags of 0x1 alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback2);
            this.descriptionText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelNextLabel);
            // The labels cross over: descriptionText shows getSkipLabel(), while mboundView2 shows
            // getDescriptionText().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelSkipLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescriptionText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from the container layout.
            case 1: {
                // viewModel
                com.ixrerex.android.etihad.presentation.screens.languageSelection.FirstEnterLocaleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Each case sets localePromptSeen to true before posting its navigation event.
                    viewModel.getLocalePromptSeen().set(true);
                    viewModel.postNavigation(FirstEnterLocaleNavigation.CLOSE_LANGUAGE_BOTTOM_SHEET);
                }
                break;
            }
            // Source id 2 comes from the confirm button.
            case 2: {
                // viewModel
                com.ixrerex.android.etihad.presentation.screens.languageSelection.FirstEnterLocaleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only the confirm path logs an analytics action, with page type APP and flow
                    // type HOME, before the prompt is marked seen and navigation is posted.
                    AnalyticsTask.Builder builder = new AnalyticsTask.Builder();
                    builder.setPageType(AnalyticsTask.PageType.APP);
                    builder.setFlowType(AnalyticsTask.FlowType.HOME);
                    builder.build().trackAction(AnalyticsTask.Action.FIRST_ENTER_LOCALE_ACTION);
                    viewModel.getLocalePromptSeen().set(true);
                    viewModel.postNavigation(FirstEnterLocaleNavigation.CONFIRM_LANGUAGE_BOTTOM_SHEET);
                }
                break;
            }
            // Source id 3 comes from descriptionText, the view that shows the skip label.
            case 3: {
                // viewModel
                com.ixrerex.android.etihad.presentation.screens.languageSelection.FirstEnterLocaleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getLocalePromptSeen().set(true);
                    viewModel.postNavigation(FirstEnterLocaleNavigation.SKIP_LANGUAGE_BOTTOM_SHEET);
                }
                break;
            }
        }
    }
}
