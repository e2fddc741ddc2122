/*
 * Binds a reset-PIN layout, including an included toolbar binding, to a ResetPinViewModel. A
 * change to the view model, the toolbar, or one of four observables (guestNumberField, emailField,
 * continueEnabled, guestPasswordField) ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags and updates only the affected views, then runs the
 * toolbar binding's own pending work. Focus, text and click events come back through generated
 * callbacks tagged by source id. They write into the view model's fields, validation strings and
 * focus flags, or post navigation.
 */
package com.ixrerex.android.etihad.databinding

import android.text.Editable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.ResetPinNavigation
import com.ixrerex.android.etihad.freamwork.extensions.RegexPattern
import com.ixrerex.android.etihad.generated.callback.AfterTextChanged
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.generated.callback.OnFocusChangeListener
import com.ixrerex.android.etihad.presentation.screens.pin.loginToReset.ResetPinViewModel
import com.ixrerex.android.etihad.presentation.views.setErrorText
import com.ixrerex.android.etihad.presentation.views.setOnFocusChange
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper

/**
 * Slots 2, 4, 5 and 8 become superclass fields, and slot 8 is the ItemToolbarBinding that
 * mapBindings builds from sIncludes. Slots 1, 3, 6 and 7 are held as this class's own fields,
 * assigned in init. The 5 is the number of observable slots, with the toolbar counted as slot 0.
 */
open class FragmentResetPinBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentResetPinBinding(
    component,
    view,
    5,
    os[2] as TextInputEditText,
    os[4] as TextInputEditText,
    os[5] as TextView,
    os[8] as ItemToolbarBinding,
), OnClickListener.Listener, OnFocusChangeListener.Listener,
    AfterTextChanged.Listener {
    /**
     * Starts with every bit set, so the binding counts as pending until init's invalidateAll
     * replaces it with 0x40.
     */
    var dirtyFlags: Long = -1
    /**
     * Views that have no superclass field are cast out of the mapping array in init, and their
     * indices must match the layout's mapping.
     */
    val confirmPinLayout: TextInputLayout
    val continueAsGuestClickListener: View.OnClickListener
    val continueAsGuestText: TextView
    /**
     * Each callback object carries a fixed source id that the _internalCallback methods switch on.
     */
    val confirmPinFocusListener: View.OnFocusChangeListener
    val forgotPasswordClickListener: View.OnClickListener
    val newPinFocusListener: View.OnFocusChangeListener
    val newPinLayout: TextInputLayout
    val pinTextWatcher: TextViewBindingAdapter.AfterTextChanged
    val resetPinClickListener: View.OnClickListener
    val submitButton: MaterialButton
    /**
     * mapBindings fills 9 slots; sIncludes makes it bind the item_toolbar include into slot 8 as a
     * separate binding.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(
      component,
      view,
      9,
      sIncludes,
      null))
    init {
        guestNumberEditText.setTag(null)
        (os[0] as FrameLayout).setTag(null)
        newPinLayout = os[1] as TextInputLayout
        newPinLayout.setTag(null)
        confirmPinLayout = os[3] as TextInputLayout
        confirmPinLayout.setTag(null)
        submitButton = os[6] as MaterialButton
        submitButton.setTag(null)
        continueAsGuestText = os[7] as TextView
        continueAsGuestText.setTag(null)
        confirmPinInput.setTag(null)
        messageText.setTag(null)
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(toolbar)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Source ids: 1 is focus on guestNumberEditText, 2 the text watcher on confirmPinInput, 3
        // focus on confirmPinInput, 4 the messageText click, 5 submitButton and 6
        // continueAsGuestText. They must match the when branches in the callback methods.
        continueAsGuestClickListener = OnClickListener(this, 6)
        forgotPasswordClickListener = OnClickListener(this, 4)
        newPinFocusListener = OnFocusChangeListener(this, 1)
        resetPinClickListener = OnClickListener(this, 5)
        confirmPinFocusListener = OnFocusChangeListener(this, 3)
        pinTextWatcher = AfterTextChanged(this, 2)
        invalidateAll()
    }
    /**
     * Pending if this binding has bits left or the included toolbar binding still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (dirtyFlags != 0L) {
                    return true
                }
            }
        if (toolbar.hasPendingBindings()) {
                    return true
                }
        return false
    }
    override fun invalidateAll(): Unit {
        synchronized(this) {
                dirtyFlags = 64L
            }
        // A full invalidation cascades to the toolbar, so both re-apply every view on the next
        // pass.
        toolbar.invalidateAll()
        requestRebind()
    }
    public override fun onFieldChange(
        localFieldId: Int,
        obj: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 watches the toolbar binding. Slots 1 to 4 match the updateRegistration calls in
        // executeBindings and map to bits 0x2 to 0x10. Unknown slots return false.
        when (localFieldId) {
            0 -> return onChangeToolbar((obj as ItemToolbarBinding?), fieldId)
            1 -> return onChangeViewModelGuestNumberField((obj as ObservableField<String>?),
	    fieldId)
            2 -> return onChangeViewModelEmailField((obj as ObservableField<String>?), fieldId)
            3 -> return onChangeViewModelContinueEnabled((obj as ObservableBoolean?), fieldId)
            4 -> return onChangeViewModelGuestPasswordField((obj as ObservableField<String>?),
	    fieldId)
        }
        return false
    }
    private fun onChangeToolbar(toolbar: ItemToolbarBinding?, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-object change, sets the bit and returns true. The handlers
        // that follow use the same rule with their own bits.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelGuestNumberField(viewModelGuestNumberField:
            ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelEmailField(viewModelEmailField: ObservableField<String>?,
            fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelContinueEnabled(viewModelContinueEnabled: ObservableBoolean?,
            fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                return true
            }
        }
        return false
    }
    private fun onChangeViewModelGuestPasswordField(viewModelGuestPasswordField:
            ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                return true
            }
        }
        return false
    }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Passes the same owner to the included binding, so both observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        when (variableId) {
            // Only id 17 sets the view model, and bit 0x20 then refreshes every group that depends
            // on it. Other ids return false.
            17 ->
                {
                    this.viewModel = variable as ResetPinViewModel?
                    synchronized(this) {
                            dirtyFlags = dirtyFlags or 0x20L
                        }
                    notifyPropertyChanged(17)
                    super.requestRebind()
                }
            else -> return false
        }
        return variableSet
    }
    override fun _internalCallbackOnFocusChange(sourceId: Int, callbackArg_0: View?,
            callbackArg_1: Boolean) {
        // Id 1 handles guestNumberEditText. On losing focus it copies loginEmail into
        // guestNumberField; on gaining focus it clears the field. The new focus state is stored in
        // isLoading. HIDE_KEYBOARD is posted only when this field has lost focus and isLoggedOut
        // is false. Branch 3 keeps isLoggedOut as confirmPinInput's focus state, so the keyboard
        // is hidden only when neither input reports focus.
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                // viewModel != null
                if (viewModel != null) {
                    if (!callbackArg_1) {
                        viewModel.guestNumberField.set(viewModel.loginEmail);
                    } else {
                        viewModel.guestNumberField.set("");
                    }
                    viewModel.isLoading = callbackArg_1;
                    if (!callbackArg_1 && !viewModel.isLoggedOut) {
                        viewModel.postNavigation(ResetPinNavigation.HIDE_KEYBOARD);
                    }
                }
            }
            // Mirror of id 1 for confirmPinInput: it uses guestPasswordField and loginPassword,
            // and stores its focus state in isLoggedOut. It checks isLoading, the other input's
            // focus, before hiding the keyboard.
            3 -> {
                val viewModel = viewModel
                // viewModel != null
                if (viewModel != null) {
                    if (!callbackArg_1) {
                        viewModel.guestPasswordField.set(viewModel.loginPassword);
                    } else {
                        viewModel.guestPasswordField.set("");
                    }
                    viewModel.isLoggedOut = callbackArg_1;
                    if (!viewModel.isLoading && !callbackArg_1) {
                        viewModel.postNavigation(ResetPinNavigation.HIDE_KEYBOARD);
                    }
                }
            }
        }
    }
    /**
     * The only text watcher (id 2, on confirmPinInput) runs after every edit and stores the text
     * as guestPassword. It then picks a message into loginPassword. Empty input gives an empty
     * string. Text that fails symbolTextPattern gives the only-latin message. Five characters that
     * pass the pattern give the too-short message, since 5 < 8. Anything else clears the message.
     * The focus-loss branch for id 3 later copies this message into guestPasswordField.
     * updateContinueEnabled runs last so the view model can recompute continueEnabled.
     */
    override fun _internalCallbackAfterTextChanged(sourceId: Int, callbackArg_0: Editable?) {
        val viewModel = viewModel
        // viewModel != null
        if (viewModel != null) {

            viewModel.guestPassword = callbackArg_0.toString();
            if (viewModel.guestPassword.isNotEmpty()) {

                if (!RegexPattern.symbolTextPattern.matches(viewModel.guestPassword)) {
                    viewModel.loginPassword = viewModel.stringProvider.getString(R.string.error_message_only_latin_symbols_are_allowed)
                } else if (viewModel.guestPassword.length < 8) {
                    viewModel.loginPassword = viewModel.stringProvider.getString(R.string.error_message_password_is_too_short_min_8_chars)
                } else {
                    viewModel.loginPassword = ""
                }
            } else {
                viewModel.loginPassword = ""
            }

            viewModel.updateContinueEnabled();
        }
    }
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Id 4 (messageText) posts forgot-password navigation, 5 (submitButton) calls
        // onResetPinClicked and 6 (continueAsGuestText) calls onContinueAsGuest. Each one does
        // nothing when no view model is set.
        when(sourceId) {
            4 -> {
                val viewModel = viewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.postNavigation(ResetPinNavigation.ACTION_FORGOT_PASSWORD);
                }
            }
            5 -> {
                val viewModel = viewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onResetPinClicked()
                }
            }
            6 -> {
                val viewModel = viewModel
                // viewModel != null
                if (viewModel != null) {
                    viewModel.onContinueAsGuest()
                }
            }
        }
    }
    public override fun executeBindings(): Unit {
        // Takes a snapshot of the flags and clears them under the lock, so bits set during this
        // pass are kept for the next one.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var viewModelForgotPasswordLabelGet: String? = null
        var viewModelContinueEnabled: ObservableBoolean? = null
        var viewModelEmailFieldGet: String? = null
        var viewModelGuestNumberField: ObservableField<String>? = null
        var viewModelPasswordPlaceholderGet: String? = null
        var viewModelEmailPlaceholderGet: String? = null
        var viewModelContinueEnabledGet: Boolean = false
        var viewModelContinueAsGuestLabelGet: String? = null
        var viewModelGuestNumberFieldGet: String? = null
        var viewModelToolbarHelperGet: ToolbarHelper? = null
        var viewModelGuestPasswordFieldGet: String? = null
        var viewModelEmailField: ObservableField<String>? = null
        var viewModelGuestPasswordField: ObservableField<String>? = null
        var viewModel = viewModel
        // 0x7e covers bits 0x2 to 0x40. Each group mask is its field's bit plus 0x20 (view model)
        // and 0x40 (full invalidation). Example: a set() on guestPasswordField marks 0x10, so only
        // the 0x70 group re-reads it and only confirmPinLayout's error text is re-applied.
        if ((dirtyFlags and 0x7eL) != 0L) {

                if (((dirtyFlags and 0x60L) != 0L)) {
                        if (viewModel != null) {
                            // read viewModel.forgotPasswordLabel
                            viewModelForgotPasswordLabelGet = viewModel.forgotPasswordLabel
                            // read viewModel.continueAsGuestLabel
                            viewModelContinueAsGuestLabelGet = viewModel.continueAsGuestLabel
                            // read viewModel.emailPlaceholder
                            viewModelEmailPlaceholderGet = viewModel.emailPlaceholder
                            // read viewModel.passwordPlaceholder
                            viewModelPasswordPlaceholderGet = viewModel.passwordPlaceholder
                            // read viewModel.toolbarHelper
                            viewModelToolbarHelperGet = viewModel.toolbarHelper
                        }
                    }
                if (((dirtyFlags and 0x62L) != 0L)) {

                            if (viewModel != null) {
                                // read viewModel.guestNumberField
                                viewModelGuestNumberField = viewModel.guestNumberField
                            }
                            // Re-points slot 1 at the current observable, so later set() calls
                            // reach onFieldChange. Passing null leaves the slot unobserved.
                            updateRegistration(1, viewModelGuestNumberField)

                            if (viewModelGuestNumberField != null) {
                                // read viewModel.guestNumberField.get()
                                viewModelGuestNumberFieldGet = viewModelGuestNumberField.get()
                            }
                        }
                if (((dirtyFlags and 0x64L) != 0L)) {

                            if (viewModel != null) {
                                // read viewModel.emailField
                                viewModelEmailField = viewModel.emailField
                            }
                            updateRegistration(2, viewModelEmailField)

                            if (viewModelEmailField != null) {
                                // read viewModel.emailField.get()
                                viewModelEmailFieldGet = viewModelEmailField.get()
                            }
                        }
                if (((dirtyFlags and 0x68L) != 0L)) {

                            if (viewModel != null) {
                                // read viewModel.continueEnabled
                                viewModelContinueEnabled = viewModel.continueEnabled
                            }
                            updateRegistration(3, viewModelContinueEnabled)

                            if (viewModelContinueEnabled != null) {
                                // read viewModel.continueEnabled.get()
                                viewModelContinueEnabledGet = viewModelContinueEnabled.get()
                            }
                        }
                if (((dirtyFlags and 0x70L) != 0L)) {

                            if (viewModel != null) {
                                // read viewModel.guestPasswordField
                                viewModelGuestPasswordField = viewModel.guestPasswordField
                            }
                            updateRegistration(4, viewModelGuestPasswordField)

                            if (viewModelGuestPasswordField != null) {
                                // read viewModel.guestPasswordField.get()
                                viewModelGuestPasswordFieldGet = viewModelGuestPasswordField.get()
                            }
                        }
            }
        // Listeners are attached only on a full invalidation, since the callback objects are fixed
        // for the binding's lifetime.
        if ((dirtyFlags and 0x40L) != 0L) {
                this.guestNumberEditText.setOnFocusChange(this.newPinFocusListener);
                this.submitButton.setOnClickListener(this.resetPinClickListener);
                this.continueAsGuestText.setOnClickListener(this.continueAsGuestClickListener);
                this.confirmPinInput.setOnFocusChange(this.confirmPinFocusListener);
                // Only the after-text-changed slot is filled; the before, on-change and
                // attribute-change slots are null.
                TextViewBindingAdapter.setTextWatcher(this.confirmPinInput, null, null, this.pinTextWatcher, null)
                this.messageText.setOnClickListener(this.forgotPasswordClickListener);
            }
        // Placeholders become the layout hints and the toolbar receives its helper; with no view
        // model, each of them receives null.
        if ((dirtyFlags and 0x60L) != 0L) {
                this.newPinLayout.setHint(viewModelEmailPlaceholderGet)
                this.confirmPinLayout.setHint(viewModelPasswordPlaceholderGet)
                TextViewBindingAdapter.setText(this.continueAsGuestText,
	        viewModelContinueAsGuestLabelGet)
                TextViewBindingAdapter.setText(this.messageText, viewModelForgotPasswordLabelGet)
                this.toolbar.setToolbarHelper(viewModelToolbarHelperGet);
            }
        if ((dirtyFlags and 0x62L) != 0L) {
                // guestNumberField is shown as newPinLayout's error text. The strings the id 1
                // focus handler writes (loginEmail or an empty string) show up here on the next
                // pass.
                this.newPinLayout.setErrorText(viewModelGuestNumberFieldGet)
            }
        if ((dirtyFlags and 0x70L) != 0L) {
                // The message chosen by the text watcher reaches this error once the id 3
                // focus-loss branch copies loginPassword into guestPasswordField.
                this.confirmPinLayout.setErrorText(viewModelGuestPasswordFieldGet)
            }
        if ((dirtyFlags and 0x68L) != 0L) {
                // Submit is enabled only while continueEnabled holds true; it stays false when the
                // view model or the field is null.
                this.submitButton.setEnabled(viewModelContinueEnabledGet)
            }
        if ((dirtyFlags and 0x64L) != 0L) {
                // The submit button's label follows emailField, and becomes null when that field
                // or the view model is absent.
                TextViewBindingAdapter.setText(this.submitButton, viewModelEmailFieldGet)
            }
        // Runs the included toolbar binding's pending work after this binding's own updates.
        executeBindingsOn(toolbar);
    }
    companion object {
        @JvmStatic
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts =
            androidx.databinding.ViewDataBinding.IncludedLayouts(9)
        init {
            // Declares that the root layout (slot 0) includes item_toolbar with its root in slot
            // 8. mapBindings uses this to create the ItemToolbarBinding that the constructor casts
            // from os[8].
            sIncludes.setIncludes(0, arrayOf("item_toolbar"), intArrayOf(8),
	      intArrayOf(com.ixrerex.android.etihad.R.layout.item_toolbar))
        }
    }
}
