/*
 * Binds the retrieve-booking screen's layout to a RetrieveBookingViewModel: two text inputs with
 * their wrapping layouts, a button, an error label and an included toolbar. Setting the viewModel,
 * or a change in one of its observables, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and pushes only the affected values into
 * the views. User events go the other way through numbered callback objects whose ids route into
 * the _internalCallback methods, which write text, errors and focus state back into the view
 * model. The contained toolbar binding gets the same invalidation, lifecycle owner and
 * pending-binding checks.
 */
package com.ixrerex.android.etihad.databinding

import android.text.Editable
import android.view.View
import android.widget.LinearLayout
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
import com.ixrerex.android.etihad.BR
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.RetrieveBookingNavigation
import com.ixrerex.android.etihad.freamwork.extensions.RegexPattern
import com.ixrerex.android.etihad.generated.callback.AfterTextChanged
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.generated.callback.OnFocusChangeListener
import com.ixrerex.android.etihad.presentation.screens.retrieveBooking.RetrieveBookingViewModel
import com.ixrerex.android.etihad.presentation.views.setErrorText
import com.ixrerex.android.etihad.presentation.views.setOnFocusChange
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper

/**
 * The superclass gets 4 as its observable count, matching the local ids 0 to 3 handled in
 * onFieldChange. It takes the views at binding slots 4, 2, 5 and 7, and the init block picks up
 * the rest.
 */
class FragmentRetrieveBookingBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    FragmentRetrieveBookingBinding(bindingComponent, root, 4,
        bindings[4] as TextInputEditText,
        bindings[2] as TextInputEditText,
        bindings[5] as TextView,
        bindings[7] as ItemToolbarBinding), OnClickListener.Listener, OnFocusChangeListener.Listener, AfterTextChanged.Listener {
    /**
     * Bit meanings: 0x1 toolbar, 0x2 pnrText, 0x4 buttonEnabled, 0x8 lastNameText, 0x10 the
     * viewModel variable and 0x20 full invalidation. The initial -1 sets every bit until
     * invalidateAll narrows it to 0x20.
     */
    private var mDirtyFlags: Long = -1L
    private val firstInputLayout: TextInputLayout
    private val secondInputLayout: TextInputLayout
    private val retrieveButton: MaterialButton

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null))

    init {
        this.pnrEditText.tag = null
        (bindings[0] as LinearLayout).tag = null
        this.firstInputLayout = bindings[1] as TextInputLayout
        this.firstInputLayout.tag = null
        this.secondInputLayout = bindings[3] as TextInputLayout
        this.secondInputLayout.tag = null
        this.retrieveButton = bindings[6] as MaterialButton
        this.retrieveButton.tag = null
        this.lastNameInput.tag = null
        this.errorText.tag = null
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbar)
        // Storing this binding on the root view under the dataBinding id lets it be looked up from
        // that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    }

    /**
     * The second argument is the source id passed back to the _internalCallback methods: 1 and 3
     * are text watchers, 2 and 4 focus listeners, 5 the click listener. These properties are
     * initialised after the first init block and before the second, so they exist when
     * invalidateAll starts the first rebind that attaches them.
     */
    val bookingRef: View.OnFocusChangeListener? = OnFocusChangeListener(this, 2)
    val lastNameTextWatcher: TextViewBindingAdapter.AfterTextChanged? = AfterTextChanged(this, 3)
    /**
     * Attached as the after-text-changed watcher of pnrEditText, with source id 1.
     */
    val bookingRefFocusListener: TextViewBindingAdapter.AfterTextChanged? = AfterTextChanged(this, 1)
    val retrieveClickListener: View.OnClickListener? = OnClickListener(this, 5)
    val lastNameFocusListener: View.OnFocusChangeListener? = OnFocusChangeListener(this, 4)

    init {
        invalidateAll()
    }

    /**
     * Pending if any local bit is still set or if the contained toolbar has pending work of its
     * own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (toolbar.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Sets only 0x20, but every mask tested in executeBindings contains 0x20, so the next pass
     * rereads all values and reattaches every listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration. Each handler marks its own bit and
     * returns true only for a whole-object change (BR._all), so other field ids are ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeToolbar(`object` as ItemToolbarBinding?, fieldId)
            }
            1 -> {
                return onChangeViewModelPnrText(`object` as ObservableField<Any>?, fieldId)
            }
            2 -> {
                return onChangeViewModelButtonEnabled(`object` as ObservableBoolean?, fieldId)
            }
            3 -> {
                return onChangeViewModelLastNameText(`object` as ObservableField<Any>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeToolbar(Toolbar: ItemToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPnrText(ViewModelPnrText: ObservableField<Any>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelButtonEnabled(ViewModelButtonEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLastNameText(ViewModelLastNameText: ObservableField<Any>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 17 is accepted, and any other id returns false. The 0x10 bit matches the
     * 0x30 mask and all three observable masks, so the texts are reread and all three observables
     * are re-registered against the new view model.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            this.viewModel = variable as RetrieveBookingViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            notifyPropertyChanged(17)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * There is only one click source (id 5), so sourceId is not checked.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.onRetrieveBookingClicked()
        }
    }

    /**
     * Source id 2 is the booking reference field and 4 is the last name field. callbackArg_1 is
     * true when the field gains focus.
     */
    override fun _internalCallbackOnFocusChange(sourceId: Int, callbackArg_0: View?, callbackArg_1: Boolean) {
        when (sourceId) {
            2 -> {
                // localize variables for thread safety
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // On focus loss the stored pnrError is copied into pnrText, which
                    // executeBindings shows as the error of secondInputLayout. On focus gain
                    // emptyValue clears it while the user edits.
                    if (!callbackArg_1) {
                        viewModel.pnrText.set(viewModel.pnrError)
                    } else {
                        viewModel.pnrText.set(viewModel.emptyValue)
                    }
                    // This flag is read by the last-name branch, so both flags must stay current
                    // for the keyboard check to see the true focus state.
                    viewModel.isPnrFocused = callbackArg_1
                    // hide the keyboard once neither input has focus
                    if (!callbackArg_1 && !viewModel.isLastNameFocused) {
                        viewModel.postNavigation(RetrieveBookingNavigation.HIDE_KEYBOARD)
                    }
                }
            }
            4 -> {
                // localize variables for thread safety
                val viewModel = this.viewModel
                if (viewModel != null) {
                    // Mirrors source id 2, but for lastNameText, which is shown as the error of
                    // firstInputLayout.
                    if (!callbackArg_1) {
                        viewModel.lastNameText.set(viewModel.lastNameError)
                    } else {
                        viewModel.lastNameText.set(viewModel.emptyValue)
                    }
                    viewModel.isLastNameFocused = callbackArg_1
                    if (!viewModel.isPnrFocused && !callbackArg_1) {
                        viewModel.postNavigation(RetrieveBookingNavigation.HIDE_KEYBOARD)
                    }
                }
            }
        }
    }

    /**
     * Runs after each edit. It stores the text and computes an error message, which stays hidden
     * until the focus callback copies it into the observable on focus loss.
     */
    override fun _internalCallbackAfterTextChanged(sourceId: Int, callbackArg_0: Editable) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val pnr = callbackArg_0.toString()
                    viewModel.pnr = pnr
                    // Checks run in order: empty input gives no error, then the special-character
                    // pattern, then the length. A 3-character value matching
                    // noSpecialCharactersRegex gets the too-short message, and a 6-character match
                    // gets emptyValue.
                    viewModel.pnrError = if (pnr.length == 0) {
                        viewModel.emptyValue
                    } else if (!RegexPattern.noSpecialCharactersRegex.matches(pnr)) {
                        viewModel.stringProvider.getString(R.string.error_message_no_special_characters_allowed)
                    } else if (pnr.length < 6) {
                        viewModel.stringProvider.getString(R.string.error_message_booking_ref_is_too_short)
                    } else {
                        viewModel.emptyValue
                    }
                    // Runs on every edit, after the text and error are stored.
                    viewModel.updateButtonState()
                }
            }
            3 -> {
                // localize variables for thread safety
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val lastName = callbackArg_0.toString()
                    viewModel.lastName = lastName
                    // Empty input gives no error. Otherwise only namePattern is checked, with no
                    // length rule.
                    viewModel.lastNameError = if (lastName.length == 0) {
                        viewModel.emptyValue
                    } else if (!RegexPattern.namePattern.matches(lastName)) {
                        viewModel.stringProvider.getString(R.string.error_message_only_latin_symbols_are_allowed)
                    } else {
                        viewModel.emptyValue
                    }
                    viewModel.updateButtonState()
                }
            }
        }
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var viewModelLastNameTextHint: String? = null
        var viewModelConfirmationEmailText: String? = null
        var viewModelContinueButtonTitle: String? = null
        var viewModelRetrieveButtonTitle: String? = null
        var viewModelPnrTextGet: String? = null
        var viewModelButtonEnabled = false
        var viewModelLastNameTextGet: String? = null
        var viewModelToolbarHelper: ToolbarHelper? = null
        // Each mask combines its own observable bit with 0x10 and 0x20: 0x32 for pnrText, 0x34 for
        // buttonEnabled and 0x38 for lastNameText, while 0x3e matches any of them. The toolbar bit
        // 0x1 is in none of them, so a toolbar-only change reaches only the executePendingBindings
        // call at the end.
        val viewModelEnabled = 0x3eL
        val viewModelPnrTextflag = 0x32L
        val viewModelEnabledflag = 0x34L
        val viewModelLastNameTextflag = 0x38L

        if (dirtyFlags and viewModelEnabled != 0L) {
            // Plain properties are read only when the view model changed or everything was
            // invalidated. A null viewModel leaves them null, so the hints, titles and toolbar
            // helper are cleared.
            if (dirtyFlags and 0x30L != 0L && viewModel != null) {
                viewModelConfirmationEmailText = viewModel.confirmationEmailText
                viewModelContinueButtonTitle = viewModel.continueButtonTitle
                viewModelRetrieveButtonTitle = viewModel.continueButtonTitle
                viewModelLastNameTextHint = viewModel.lastNamePlaceholder
                viewModelToolbarHelper = viewModel.toolbarHelper
            }
            if (dirtyFlags and viewModelPnrTextflag != 0L) {
                val viewModelPnrText = viewModel?.pnrText
                // Moves the slot 1 listener onto the current pnrText, which drops the field of any
                // previous view model. A null view model unregisters the slot.
                updateRegistration(1, viewModelPnrText)
                if (viewModelPnrText != null) {
                    viewModelPnrTextGet = viewModelPnrText.get() as String?
                }
            }
            if (dirtyFlags and viewModelEnabledflag != 0L) {
                val viewModelEnabledIn = viewModel?.buttonEnabled
                updateRegistration(2, viewModelEnabledIn)
                if (viewModelEnabledIn != null) {
                    viewModelButtonEnabled = viewModelEnabledIn.get()
                }
            }
            if (dirtyFlags and viewModelLastNameTextflag != 0L) {
                val viewModelLastNameText = viewModel?.lastNameText
                updateRegistration(3, viewModelLastNameText)
                if (viewModelLastNameText != null) {
                    viewModelLastNameTextGet = viewModelLastNameText.get() as String?
                }
            }
        }
        // Listeners are attached only on a full invalidation, because the callback objects never
        // change.
        if (dirtyFlags and 0x20L != 0L) {
            this.pnrEditText.setOnFocusChange(bookingRef)
            TextViewBindingAdapter.setTextWatcher(this.pnrEditText, null, null, bookingRefFocusListener, null)
            this.retrieveButton.setOnClickListener(retrieveClickListener)
            this.lastNameInput.setOnFocusChange(lastNameFocusListener)
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, null, null, lastNameTextWatcher, null)
        }
        if (dirtyFlags and 0x30L != 0L) {
            this.firstInputLayout.setHint(viewModelLastNameTextHint)
            this.secondInputLayout.setHint(viewModelConfirmationEmailText)
            TextViewBindingAdapter.setText(this.retrieveButton, viewModelRetrieveButtonTitle)
            TextViewBindingAdapter.setText(this.errorText, viewModelContinueButtonTitle)
            this.toolbar.setToolbarHelper(viewModelToolbarHelper)
        }
        // The error texts and the enabled state are applied only for their own bits, so a change
        // in one observable updates just one view.
        if (viewModelPnrTextflag and dirtyFlags != 0L) {
            this.secondInputLayout.setErrorText(viewModelPnrTextGet)
        }
        if (viewModelLastNameTextflag and dirtyFlags != 0L) {
            this.firstInputLayout.setErrorText(viewModelLastNameTextGet)
        }
        if (viewModelEnabledflag and dirtyFlags != 0L) {
            this.retrieveButton.setEnabled(viewModelButtonEnabled)
        }
        // Runs on every pass, so toolbar bindings marked by bit 0x1, or the helper set above, are
        // applied in the same frame.
        this.toolbar.executePendingBindings()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?

        init {
            // Eight slots are reserved, and the root at index 0 includes item_toolbar, bound into
            // slot 7.
            sIncludes = ViewDataBinding.IncludedLayouts(8)
            sIncludes!!.setIncludes(0, arrayOf("item_toolbar"), intArrayOf(7), intArrayOf(R.layout.item_toolbar))
        }
    }

}
