/*
 * Binds the login-verification screen's layout to a LoginVerifyViewModel and sends code entry and
 * the verify click back to it. Observable changes and viewModel swaps OR bits into mDirtyFlags,
 * and executeBindings reads and clears them under a lock before updating only the affected hint,
 * texts, error text and button state. Each keystroke clears the shown error, stores the entered
 * code and switches the verify button on when text is present. The included toolbar binding is
 * invalidated, rebound and given the lifecycle owner along with this binding.
 */
package com.ixrerex.android.etihad.databinding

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
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.generated.callback.OnTextChanged
import com.ixrerex.android.etihad.presentation.screens.login.loginVerify.LoginVerifyViewModel
import com.ixrerex.android.etihad.presentation.views.setErrorText
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper

class FragmentLoginVerifyBindingImpl
/**
 * The os array holds the views found by mapBindings: index 2 is the code input and 5 the toolbar
 * include. The 3 is the number of observed local fields (toolbar, password, verifying).
 */
private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    FragmentLoginVerifyBinding(
        bindingComponent,
        root,
        3,
        os[2] as TextInputEditText?,
        os[5] as ItemToolbarBinding?
    ), OnTextChanged.Listener, OnClickListener.Listener {

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, null)
    )

    // Dirty bits are 1 toolbar, 2 password, 4 verifying, 8 viewModel replaced and 16 full
    // invalidate, always read and written under synchronized(this).
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mboundView1: TextInputLayout
    @JvmField
    val resendText: TextView
    @JvmField
    val verifyButton: MaterialButton
    @JvmField
    val textChangedListener: TextViewBindingAdapter.OnTextChanged
    @JvmField
    val verifyClickListener: View.OnClickListener

    // Clears the tags used to find each view and tags root with this binding before creating the
    // callbacks.
    init {
        val `in0` = os[0] as LinearLayout?
        `in0`!!.setTag(null)
        mboundView1 = (os[1] as TextInputLayout)
        mboundView1.setTag(null)
        resendText = (os[3] as TextView)
        resendText.setTag(null)
        verifyButton = (os[4] as MaterialButton)
        verifyButton.setTag(null)
        passwordVerifyEditText!!.setTag(null)
        setContainedBinding(toolbar)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
        // Text changes use source id 1 and the click uses source id 2; invalidateAll runs
        // afterwards so the first pass attaches both.
        textChangedListener = OnTextChanged(this, 1)
        verifyClickListener = OnClickListener(this, 2)
        invalidateAll()
    }

    // Assigning 16 replaces pending bits, and 16 alone satisfies every mask in executeBindings.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return toolbar.hasPendingBindings()
    }

    // A true result schedules a rebind; unlisted ids return false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_TOOLBARBINDING -> {
                return onChangeToolbarBinding(`object` as ItemToolbarBinding?, fieldId)
            }
            LOCAL_FIELD_PASSWORD -> {
                return onChangePassword(`object` as ObservableField<*>?, fieldId)
            }
            LOCAL_FIELD_VERIFYING -> {
                return onChangeVerifying(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    // As in the other handlers, only a BR._all notification marks the bit; property-specific ids
    // are ignored.
    private fun onChangeToolbarBinding(
        localToolbarBinding: ItemToolbarBinding?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 1L)
            }
            return true
        }
        return false
    }

    private fun onChangePassword(localPassword: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 2L)
            }
            return true
        }
        return false
    }

    private fun onChangeVerifying(
        localVerifying: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 4L)
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.lifecycleOwner = lifecycleOwner
    }

    // Only id 17 is accepted; any other id returns false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 17 is the binding id of the viewModel variable
        if (17 == variableId) {
            setViewModel(variable as LoginVerifyViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    // Bit 8 re-reads the viewModel texts and re-registers password and verifying against the new
    // instance.
    private fun setViewModel(viewModel: LoginVerifyViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 8L)
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    // 0x1e covers bits 2 to 16. Flags of 2 from a password change fail 24 and 28 but pass 26, so
    // only the error text is refreshed. Flags of 8 from setViewModel pass 24, 26 and 28.
    override fun executeBindings() {
        var inputViewPasswordString: String? = null
        var inputPasscodeHintString: String? = null
        var inputPasscodeInstructionString: String? = null
        var passcodeResendString: String? = null
        var inputViewPassword: ObservableField<String>? = null
        var inputViewVerifying = false
        var toolbarHelper: ToolbarHelper? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        if (dirtyFlags and 0x1e != 0L) {
            if (dirtyFlags and 24 != 0L) {
                if (viewModel != null) {
                    inputPasscodeHintString = viewModel.passwordPlaceholder
                    inputPasscodeInstructionString = viewModel.instructionsText
                    // loginButtonText supplies the verify button label.
                    passcodeResendString = viewModel.loginButtonText
                    toolbarHelper = viewModel.toolbarHelper
                }
            }
            if (dirtyFlags and 26 != 0L) {
                inputViewPassword = viewModel?.password
                // Registering with null when viewModel is null stops watching the previous
                // password observable.
                updateRegistration(1, inputViewPassword)
                if (inputViewPassword != null) {
                    inputViewPasswordString = inputViewPassword.get()
                }
            }
            // verifying drives the button's enabled state; it stays false when the observable is
            // absent.
            if (dirtyFlags and 28 != 0L) {
                val inputViewVerifyingField = viewModel?.verifying
                updateRegistration(2, inputViewVerifyingField)
                if (inputViewVerifyingField != null) {
                    inputViewVerifying = inputViewVerifyingField.get()
                }
            }
        }
        if (dirtyFlags and 24 != 0L) {
            mboundView1.hint = inputPasscodeHintString
            TextViewBindingAdapter.setText(resendText, inputPasscodeInstructionString)
            TextViewBindingAdapter.setText(verifyButton, passcodeResendString)
            toolbar.setToolbarHelper(toolbarHelper)
        }
        if (dirtyFlags and 26 != 0L) {
            // The password observable is shown as the layout's error text, not as the typed code.
            mboundView1.setErrorText(inputViewPasswordString)
        }
        if (dirtyFlags and 28 != 0L) {
            verifyButton.isEnabled = inputViewVerifying
        }
        // Listeners are attached only on a full invalidate, so replacing the viewModel leaves them
        // in place.
        if (dirtyFlags and 16 != 0L) {
            verifyButton.setOnClickListener(verifyClickListener)
            // Only the onTextChanged slot is filled, so every edit calls
            // _internalCallbackOnTextChanged.
            TextViewBindingAdapter.setTextWatcher(
                passwordVerifyEditText,
                null,
                textChangedListener,
                null,
                null
            )
        }
        toolbar.executePendingBindings()
    }

    // Every edit first clears the shown error and then stores the text as otp. verifying becomes
    // true for any non-empty text, which through bit 4 enables the verify button; deleting to
    // empty disables it.
    override fun _internalCallbackOnTextChanged(
        sourceId: Int,
        callbackArg_0: CharSequence,
        callbackArg_1: Int,
        callbackArg_2: Int,
        callbackArg_3: Int
    ) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.password.set("")
            val inputViewPassword: String = if (callbackArg_0.isEmpty()) "" else callbackArg_0.toString()
            viewModel.otp = inputViewPassword
            viewModel.verifying.set(inputViewPassword != "")
        }
    }

    // sourceId is not checked because 2 is the only click source this binding creates.
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val viewModel = mViewModel
        viewModel?.onVerifyClicked()
    }

    companion object {

        /**
         * Sized for the 6 bound slots. Slot 0 (the root LinearLayout) holds the item_toolbar
         * include at slot 5.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(6)

        /**
         * These must match the registration ids used in executeBindings: 1 for password and 2 for
         * verifying, with 0 for the contained toolbar.
         */
        private val LOCAL_FIELD_TOOLBARBINDING = 0
        private val LOCAL_FIELD_PASSWORD = 1
        private val LOCAL_FIELD_VERIFYING = 2
        init {
            sIncludes.setIncludes(
                0,
                arrayOf("item_toolbar"),
                intArrayOf(5),
                intArrayOf(R.layout.item_toolbar)
            )
        }
    }
}
