/*
 * Binds a multicity info bottom sheet layout to a view model that exposes five observable text
 * fields, writing each one into its own text view. Each field and the view model itself own one
 * bit of mDirtyFlags. setViewModel, or a change reported through onFieldChange, sets a bit and
 * requests a rebind. executeBindings later snapshots and clears the bits, re-reads only the
 * affected fields, re-registers their listeners and sets the matching texts. The close button is
 * looked up by id but has no binding expression.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrerex.android.etihad.R;

public class MulticityInfoBottomSheetFragmentBindingImpl extends MulticityInfoBottomSheetFragmentBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Lists views that have an id but no binding expression; the close button goes to slot 6
        // of the seven-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.close, 6);
    }
    /**
     * These text views have binding expressions but no id of their own, so they are reached only
     * through the slots mapBindings assigns: 1, 2, 3 and 5.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView5;

    /**
     * Bit layout: 0x1 fourthInfoText, 0x2 fifthInfoText, 0x4 firstInfoText, 0x8 secondInfoText,
     * 0x10 thirdInfoText, 0x20 viewModel, 0x40 full invalidation. Starting at -1 sets every bit,
     * so hasPendingBindings reports true before the first pass.
     */
    public long mDirtyFlags = -1L;

    public MulticityInfoBottomSheetFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root container, 1 to 3 and 5 are the unnamed text views, 4 is the
        // title and 6 is the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MulticityInfoBottomSheetFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 tells the base class to track five observable fields, matching localFieldId cases
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            );
        this.titleView.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find the binding again from the
        // root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Requests the first full pass, which fills every text from the current view model.
        invalidateAll();
    }

    // Marks every binding as dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x40 is set, but every per-field mask in executeBindings includes 0x40, so this
            // one bit is enough to refresh all five texts.
            mDirtyFlags = 0x40L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so the order
        // here must match: 0 fourth, 1 fifth, 2 first, 3 second, 4 third.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFourthInfoText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeViewModelFifthInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelThirdInfoText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFourthInfoText(androidx.databinding.ObservableField<android.text.SpannableString> object, int fieldId) {
        // Only fieldId 0, which an ObservableField reports when its value is set, marks the field
        // dirty. Any other id returns false and leaves the flags untouched; the four handlers
        // below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifthInfoText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstInfoText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondInfoText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdInfoText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the variable with Id {@code variableId} to have the {@code variable} value.
     *
     * @param variableId The BR id of the variable in the bound layout.
     * @param variable   The variable to set to the View.
     * @return {@code true} if the variable was bound or {@code false} if the variableId was not
     * known.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the BR id of viewModel. A value of another type fails the cast with a
        // ClassCastException, and any other id is reported as not set.
        if (17 == variableId) {
            setViewModel((com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.MulticityInfoBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Re-registers the changed observable fields and pushes their values to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelFourthInfoText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFifthInfoText = null;
        java.lang.String viewModelSecondInfoTextGet = null;
        java.lang.String viewModelThirdInfoTextGet = null;
        android.text.SpannableString viewModelFourthInfoTextGet = null;
        java.lang.String viewModelFifthInfoTextGet = null;
        com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.MulticityInfoBottomSheetViewModel viewModel = this.viewModel;
        java.lang.String viewModelFirstInfoTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondInfoText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThirdInfoText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstInfoText1 = null;

        // 0x7f covers all seven bits; if none are set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each block runs when its own field bit, the view model bit 0x20 or the
            // full-invalidation bit 0x40 is set: 0x61 is 0x40 | 0x20 | 0x1. For example, a change
            // to fifthInfoText sets only 0x2, so just the 0x62 block and the mboundView5 update
            // below run.
            if ((dirtyFlags & 0x61L) != 0) {

                    // If the view model is null, the field stays null, nothing is registered in
                    // this slot, and the view's text is set to null.
                    if (viewModel != null) {
                        // read viewModel.fourthInfoText
                        viewModelFourthInfoText = viewModel.getFourthInfoText();
                    }
                    // Registering the field just read keeps slot 0 listening to the field the
                    // current view model holds, so later changes to it reach onFieldChange.
                    updateRegistration(0, viewModelFourthInfoText);


                    if (viewModelFourthInfoText != null) {
                        viewModelFourthInfoTextGet = viewModelFourthInfoText.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fifthInfoText
                        viewModelFifthInfoText = viewModel.getFifthInfoText();
                    }
                    updateRegistration(1, viewModelFifthInfoText);


                    if (viewModelFifthInfoText != null) {
                        viewModelFifthInfoTextGet = viewModelFifthInfoText.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstInfoText
                        viewModelFirstInfoText1 = viewModel.getFirstInfoText();
                    }
                    updateRegistration(2, viewModelFirstInfoText1);


                    if (viewModelFirstInfoText1 != null) {
                        viewModelFirstInfoTextGet = viewModelFirstInfoText1.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondInfoText
                        viewModelSecondInfoText = viewModel.getSecondInfoText();
                    }
                    updateRegistration(3, viewModelSecondInfoText);


                    if (viewModelSecondInfoText != null) {
                        viewModelSecondInfoTextGet = viewModelSecondInfoText.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdInfoText
                        viewModelThirdInfoText1 = viewModel.getThirdInfoText();
                    }
                    updateRegistration(4, viewModelThirdInfoText1);


                    if (viewModelThirdInfoText1 != null) {
                        viewModelThirdInfoTextGet = viewModelThirdInfoText1.get();
                    }
            }
        }
        // The write-back masks repeat the read masks, so a view is set only when its value was
        // re-read in this pass. The fourth text is a SpannableString and goes to the title view.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelFourthInfoTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFirstInfoTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSecondInfoTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelThirdInfoTextGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelFifthInfoTextGet);
        }
    }

    @Override
    public void setViewModel(@Nullable com.ixrerex.android.etihad.presentation.screens.newbooking.multicity.MulticityInfoBottomSheetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so a new view model makes the next pass re-read
            // and re-register all five fields.
            mDirtyFlags |= 0x20L;
        }
        // 17 matches the id that setVariable accepts for this property.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
