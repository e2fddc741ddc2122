/*
 * Binds a contact form to a ContactInfoViewModel and sends user input back to it. The form has
 * email and phone inputs inside text-input layouts, a notice text, a submit button and an included
 * toolbar. setVariable, invalidateAll and the observable-field callbacks record pending work as
 * bits in mDirtyFlags while holding a lock on this. executeBindings takes and clears those bits in
 * one step, then refreshes only the views whose masks match. Focus, after-text and click events
 * travel through generated wrappers, each tagged with a source id, to the _internalCallback
 * methods, which call validation, navigation and confirm on the view model. The nested toolbar
 * binding receives each invalidation, pending check, lifecycle owner and execution in turn.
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
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.ContactInfoNavigation
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.generated.callback.AfterTextChanged
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.generated.callback.OnFocusChangeListener
import com.ixrerex.android.etihad.presentation.screens.contactInfo.ContactInfoViewModel
import com.ixrerex.android.etihad.presentation.views.setErrorText
import com.ixrerex.android.etihad.presentation.views.setOnFocusChange
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * os holds the views found by mapBindings, indexed by position. The base constructor takes the
 * email and phone edit texts, the notice text and the included toolbar binding from it. The value
 * 6 is the number of local observable slots, one for each LOCAL_INDEX constant.
 */
open class FragmentContactInfoBindingImpl private constructor(
        bindingComponent: DataBindingComponent?,
        view: View,
        os: Array<Any?>
) : FragmentContactInfoBinding(
        bindingComponent,
        view,
        6,
        os[4] as TextInputEditText,
        os[2] as TextInputEditText,
        os[5] as TextView,
        os[7] as ItemToolbarBinding),
        OnFocusChangeListener.Listener,
        AfterTextChanged.Listener,
        OnClickListener.Listener
{
    // Pending-work bits are 0x1 toolbar, 0x2 email error, 0x4 phone error, 0x8 email, 0x10
    // confirm-enabled, 0x20 phone, 0x40 new view model and 0x80 full rebind. The -1 start value is
    // replaced by 0x80 when init calls invalidateAll. Every read or write happens inside
    // synchronized(this).
    var mDirtyFlags: Long = -1
    val sourceEmailError: TextInputLayout
    val sourcePhoneError: TextInputLayout
    val sourceSubmitButton: MaterialButton
    // The four wrappers are built once in init. Their source ids are 1 for the phone text watcher,
    // 2 for phone focus, 3 for email focus and 4 for the submit click.
    val callback257: View.OnFocusChangeListener
    val callback255: TextViewBindingAdapter.AfterTextChanged
    val callback258: View.OnClickListener
    val callback256: View.OnFocusChangeListener

    // mapBindings walks the view tree for 8 bound views, builds the included toolbar binding
    // described by sIncludes, and hands the array to the private constructor.
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
            bindingComponent,
            view,
            mapBindings(bindingComponent, view, 8, sIncludes, null))

    // Clears the tags mapBindings used to locate views and registers the toolbar as a contained
    // binding. It also builds the listener wrappers before invalidateAll schedules the first bind
    // that attaches them.
    init {
        this.emailEditText.setTag(null)
        this.phoneEditText.setTag(null)
        (os[0] as LinearLayout).setTag(null)
        this.sourceEmailError = os[1] as TextInputLayout
        this.sourceEmailError.setTag(null)
        this.sourcePhoneError = os[3] as TextInputLayout
        this.sourcePhoneError.setTag(null)
        this.sourceSubmitButton = os[6] as MaterialButton
        this.sourceSubmitButton.setTag(null)
        this.tvNotifyAlert.setTag(null)
        setContainedBinding(this.toolbar)
        setRootTag(view)
        this.callback257 = OnFocusChangeListener(this, 3)
        this.callback255 = AfterTextChanged(this, 1)
        this.callback258 = OnClickListener(this, 4)
        this.callback256 = OnFocusChangeListener(this, 2)
        invalidateAll()
    }

    // Sets only the 0x80 bit, which every mask in executeBindings includes, so the next bind reads
    // every value and attaches the listeners. The toolbar is invalidated separately because it
    // keeps its own flags.
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    // Reports pending work when this binding has any dirty bit, or when the included toolbar still
    // has unexecuted bindings.
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0.toLong()) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    // Only id 17 is accepted: it stores the view model, marks 0x40 so every value backed by the
    // view model is read again, and requests a rebind. Any other id returns false and changes
    // nothing.
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (17 == variableId) {
            this.mViewModel = variable as ContactInfoViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40.toLong()
            }
            notifyPropertyChanged(17)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Forwards the owner so the included toolbar binding observes with the same lifecycle as this
    // one.
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbar.setLifecycleOwner(lifecycleOwner)
    }

    // Called when a registered observable reports a change. localFieldId is the slot number passed
    // to updateRegistration, and returning true makes the base class schedule a rebind.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_INDEX_TOOLBAR -> {
                return onChangeTbBinding(`object` as ItemToolbarBinding?, fieldId)
            }
            LOCAL_INDEX_VIEW_MODEL_EMAIL_ERROR -> {
                return onChangeViewModelEmailError(`object` as ObservableField<*>?, fieldId)
            }
            LOCAL_INDEX_VIEW_MODEL_PHONE_ERROR -> {
                return onChangeViewModelPhoneError(`object` as ObservableField<*>?, fieldId)
            }
            LOCAL_INDEX_VIEW_MODEL_EMAIL -> {
                return onChangeViewModelEmail(`object` as ObservableField<*>?, fieldId)
            }
            LOCAL_INDEX_VIEW_MODEL_IS_CONFIRM_ENABLED -> {
                return onChangeViewModelIsConfirmEnabled(`object` as ObservableBoolean?, fieldId)
            }
            LOCAL_INDEX_VIEW_MODEL_PHONE -> {
                return onChangeViewModelPhone(`object` as ObservableField<*>?, fieldId)
            }
            else -> return false
        }
    }

    // All six change handlers follow one pattern: only a change reported with fieldId 0 sets the
    // handler's bit and returns true, and any other field id is ignored.
    private fun onChangeTbBinding(TbBinding: ItemToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEmailError(ViewModelEmailError: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPhoneError(ViewModelPhoneError: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelEmail(ViewModelEmail: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsConfirmEnabled(ViewModelIsConfirmEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10.toLong()
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPhone(ViewModelPhone: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20.toLong()
            }
            return true
        }
        return false
    }

    // Takes and clears the bits under the lock, so changes that arrive during the bind set fresh
    // bits for the next pass. For example, after setVariable the snapshot is 0x40. That matches
    // every view-model mask below, so all values are read and set. It does not match 0x80, so the
    // listeners are not attached again.
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelEmailErrorGet: String? = null
        var viewModelNotifyAlertText: String? = null
        var viewModelConfirmButtonText: String? = null
        var viewModelPhoneHint: String? = null
        var viewModelEmailHint: String? = null
        var tbBindinghelper: ToolbarHelper? = null
        var viewModelPhoneErrorGet: String? = null
        var viewModelEmailGet: String? = null
        var viewModelIsConfirmEnabledGet = false
        var viewModelPhoneGet: String? = null
        // 0xfe covers every bit except the toolbar's 0x1. A toolbar-only change therefore skips
        // every view-model read and only reaches executeBindingsOn.
        if ((dirtyFlags and 0xfeL) != 0.toLong()) {
            if ((dirtyFlags and 0xc2L) != 0.toLong()) {
                // Re-registering slot 1 moves the listener to the current view model's field. With
                // a null view model the listener is dropped and the error stays null.
                val viewModelEmailError = viewModel?.emailError
                updateRegistration(1, viewModelEmailError)
                viewModelEmailErrorGet = viewModelEmailError?.get()
            }
            // These values are read without any registration, so they refresh only with a new view
            // model or a full rebind. With a null view model they stay null and the views receive
            // null.
            if ((dirtyFlags and 0xc0L) != 0.toLong() && viewModel != null) {
                viewModelNotifyAlertText = viewModel.notifyAlertText
                viewModelConfirmButtonText = viewModel.confirmButtonText
                viewModelPhoneHint = viewModel.phoneHint.get()
                viewModelEmailHint = viewModel.emailHint.get()
                tbBindinghelper = viewModel.toolbarHelper
            }
            if ((dirtyFlags and 0xc4L) != 0.toLong()) {
                val viewModelPhoneError = viewModel?.phoneError
                updateRegistration(2, viewModelPhoneError)
                viewModelPhoneErrorGet = viewModelPhoneError?.get()
            }
            // The entries are plain strings of the view model, read again on a new view model or
            // a full rebind.
            if ((dirtyFlags and 0xc8L) != 0.toLong()) {
                viewModelEmailGet = viewModel?.email
            }
            if ((dirtyFlags and 0xd0L) != 0.toLong()) {
                val viewModelIsConfirmEnabled = viewModel?.isConfirmEnabled
                updateRegistration(4, viewModelIsConfirmEnabled)
                // With no view model the value falls back to false, so the submit button ends up
                // disabled.
                viewModelIsConfirmEnabledGet = viewModelIsConfirmEnabled?.get() ?: false
            }
            if ((dirtyFlags and 0xe0L) != 0.toLong()) {
                viewModelPhoneGet = viewModel?.phoneNumber
            }
        }
        // Only invalidateAll sets 0x80, so the focus, text-watcher and click wrappers are attached
        // once per full rebind, not on every view-model change.
        if ((dirtyFlags and 0x80.toLong()) != 0.toLong()) {
            this.emailEditText.setOnFocusChange(callback257)
            this.phoneEditText.setOnFocusChange(callback256)
            // Only the after-text-changed slot is given; the before and on-change slots stay null.
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, callback255, null)
            this.sourceSubmitButton.setOnClickListener(callback258)
        }
        if ((dirtyFlags and 0xc8L) != 0.toLong()) {
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGet)
        }
        if ((dirtyFlags and 0xe0L) != 0.toLong()) {
            TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneGet)
        }
        // Hints, button text, notice text and toolbar helper are applied together whenever the
        // view model is new or the binding was fully invalidated.
        if ((dirtyFlags and 0xc0L) != 0.toLong()) {
            this.sourceEmailError.setHint(viewModelPhoneHint)
            this.sourcePhoneError.setHint(viewModelEmailHint)
            TextViewBindingAdapter.setText(this.sourceSubmitButton, viewModelConfirmButtonText)
            TextViewBindingAdapter.setText(this.tvNotifyAlert, viewModelNotifyAlertText)
            this.toolbar.setToolbarHelper(tbBindinghelper)
        }
        if ((dirtyFlags and 0xc4L) != 0.toLong()) {
            this.sourceEmailError.setErrorText(viewModelPhoneErrorGet)
        }
        if ((dirtyFlags and 0xc2L) != 0.toLong()) {
            this.sourcePhoneError.setErrorText(viewModelEmailErrorGet)
        }
        if ((dirtyFlags and 0xd0L) != 0.toLong()) {
            this.sourceSubmitButton.setEnabled(viewModelIsConfirmEnabledGet)
        }
        // Runs the included toolbar's own pending bindings after this pass, so the helper set
        // above is applied within the same call.
        ViewDataBinding.executeBindingsOn(toolbar)
    }

    // Listener Stub Implementations
    // A field shows its pending error only while it is not focused; the keyboard is hidden once neither field has focus.
    final override fun _internalCallbackOnFocusChange(sourceId: Int, callbackArg_0: View?, callbackArg_1: Boolean) {
        // Source 3 is the email field and source 2 the phone field. Leaving a field runs its
        // validation, and entering it clears its error with an empty string. Each field's focus
        // flag is stored before the other field's flag is checked, so the keyboard is hidden only
        // when the other field is not marked as focused.
        when (sourceId) {
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    if (!callbackArg_1) {
                        viewModel.validateEmail()
                    } else {
                        viewModel.emailError.set("")
                    }
                    viewModel.isEmailFocused = callbackArg_1
                    if (!viewModel.isPhoneFocused && !callbackArg_1) {
                        viewModel.postNavigation(ContactInfoNavigation.HIDE_KEYBOARD)
                    }
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    if (!callbackArg_1) {
                        viewModel.validatePhoneNumber()
                    } else {
                        viewModel.phoneError.set("")
                    }
                    viewModel.isPhoneFocused = callbackArg_1
                    if (!callbackArg_1 && !viewModel.isEmailFocused) {
                        viewModel.postNavigation(ContactInfoNavigation.HIDE_KEYBOARD)
                    }
                }
            }
        }
    }

    // Only the phone watcher, source 1, reaches here, so sourceId is not checked. Every '+' is
    // removed before the number is stored and validated, so "+97150" becomes "97150". The text
    // shown in the field is not rewritten here.
    final override fun _internalCallbackAfterTextChanged(sourceId: Int, callbackArg_0: Editable?) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.phoneNumber = callbackArg_0!!.toString().replace("+", "")
            viewModel.validatePhoneNumber()
        }
    }

    // A null itinerary only logs a warning, and nothing is confirmed or tracked. Otherwise the
    // confirm call runs in viewModelScope, and the analytics action is sent right away without
    // waiting for that coroutine.
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val viewModel = mViewModel
        if (viewModel != null) {
            val itinerary = viewModel.itinerary
            if (itinerary == null) {
                Timber.w("Itinenary is null !")
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.onConfirmButtonClicked(itinerary)
                }
                val builder = AnalyticsTask.Builder()
                builder.setPageType(AnalyticsTask.PageType.APP)
                builder.setFlowType(AnalyticsTask.FlowType.TRIPS)
                builder.build().trackAction(AnalyticsTask.Action.CONTACT_INFO_ACTION)
            }
        }
    }

    companion object {

        /**
         * These slot numbers are shared by updateRegistration and onFieldChange; index 0 also
         * names the included toolbar in sIncludes.
         */
        private val LOCAL_INDEX_TOOLBAR: Int = 0
        private val LOCAL_INDEX_VIEW_MODEL_EMAIL_ERROR: Int = 1
        private val LOCAL_INDEX_VIEW_MODEL_PHONE_ERROR: Int = 2
        private val LOCAL_INDEX_VIEW_MODEL_EMAIL: Int = 3
        private val LOCAL_INDEX_VIEW_MODEL_IS_CONFIRM_ENABLED: Int = 4
        private val LOCAL_INDEX_VIEW_MODEL_PHONE: Int = 5
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8)

        /**
         * Declares slot 0 as the item_toolbar layout included at view index 7, the same index the
         * constructor casts to ItemToolbarBinding.
         */
        init {
            sIncludes.setIncludes(
                    LOCAL_INDEX_TOOLBAR, arrayOf("item_toolbar"), intArrayOf(7), intArrayOf(R.layout.item_toolbar))
        }
    }
}
