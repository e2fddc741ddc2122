/*
 * Binds one language-picker row to a language model. The name goes to nameText, the localized name
 * becomes the radio button's text, and the checked flag sets the radio button. setLanguage or
 * setVariable stores the model and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings
 * copies and clears mDirtyFlags under the object's lock before writing the views.
 */
package com.ixrerex.android.etihad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding  {

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id map, since every view here carries a binding tag: the root layout
        // is in slot 0, the radio button in 1 and nameText in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        this.nameText.setTag(null);
        this.languageCard.setTag(null);
        this.radioButton.setTag(null);
        // R here is the data binding library's resource class, so this is its dataBinding tag id,
        // which lets the library find this binding from the root.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the redraw bit alone, which the 0x3 mask in
                // executeBindings still catches.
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
        // variable id 1 is the bound language
        if (1 == variableId) {
            setLanguage((com.ixrerex.android.etihad.presentation.screens.languagePicker.rvModels.RvModelLanguage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguage(@Nullable com.ixrerex.android.etihad.presentation.screens.languagePicker.rvModels.RvModelLanguage Language) {
        // Attaches a listener to the new language under local field 0, so its whole-object changes
        // reach onFieldChange.
        updateRegistration(0, Language);
        this.mLanguage = Language;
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
                return onChangeLanguage((com.ixrerex.android.etihad.presentation.screens.languagePicker.rvModels.RvModelLanguage) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguage(com.ixrerex.android.etihad.presentation.screens.languagePicker.rvModels.RvModelLanguage Language, int fieldId) {
        // Field id 0 stands for the whole object; only that change sets bit 0x1.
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
            // Clearing under the lock means a change flagged during binding is picked up by the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String languageLocalizedName = null;
        boolean languageChecked = false;
        java.lang.String languageName = null;
        com.ixrerex.android.etihad.presentation.screens.languagePicker.rvModels.RvModelLanguage language = mLanguage;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null language yields null texts and an unchecked radio button.
                if (language != null) {
                    // read language.localizedName
                    languageLocalizedName = language.getLocalizedName();
                    // read language.checked
                    languageChecked = language.getChecked();
                    // read language.name
                    languageName = language.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, languageName);
            // The radio button gets both the checked state and the localized name as its text;
            // nameText shows the plain name.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, languageChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, languageLocalizedName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
    flag mapping end*/
}
