/*
 * Binds the login screen's layout to a LoginViewModel and sends the user's input back to it.
 * Observable changes and viewModel swaps OR bits into mDirtyFlags, and executeBindings later reads
 * and clears those bits under a lock. It then pushes only the affected texts, hints, error texts
 * and enabled state onto the views. Password edits, focus changes and clicks arrive as numbered
 * callbacks, and each source id is routed to a handler that updates the viewModel. The included
 * toolbar binding is invalidated, rebound and given the lifecycle owner together with this
 * binding.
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
import com.ixrerex.android.etihad.data.navigation.LoginNavigation
import com.ixrerex.android.etihad.freamwork.extensions.RegexPattern
import com.ixrerex.android.etihad.generated.callback.AfterTextChanged
import com.ixrerex.android.etihad.generated.callback.OnClickListener
import com.ixrerex.android.etihad.generated.callback.OnFocusChangeListener
import com.ixrerex.android.etihad.presentation.screens.login.LoginViewModel
import com.ixrerex.android.etihad.presentation.views.setErrorText
import com.ixrerex.android.etihad.presentation.views.setOnFocusChange
import com.ixrerex.android.etihad.presentation.views.toolbar.ToolbarHelper

/**
 * The os array holds the views found by mapBindings: index 7 title, 2 email input, 4 password
 * input, 5 forgot-password text and 9 the toolbar include. The 4 is the number of observed local
 * fields, matching LOCAL_FIELD ids 0 to 3.
 */
class FragmentLoginBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    FragmentLoginBinding(
        bindingComponent,
        root,
        4,
        os[7] as TextView?,
        os[2] as TextInputEditText?,
        os[4] as TextInputEditText?,
        os[5] as TextView?,
        os[9] as ItemToolbarBinding?
    ), OnClickListener.Listener, AfterTextChanged.Listener, OnFocusChangeListener.Listener {

    /**
     * mapBindings walks root for 10 bound slots and uses sIncludes to inflate the toolbar include
     * into slot 9, producing the os array for the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null)
    )

    /**
     * Dirty bits are 1 toolbar, 2 emailText, 4 loginButtonEnabled, 8 passwordText, 16 viewModel
     * replaced and 32 full invalidate. Reads and writes happen inside synchronized(this) because
     * change callbacks and executeBindings can run on different threads.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val mboundView1: TextInputLayout
    @JvmField
    val mboundView3: TextInputLayout
    @JvmField
    val headerText: TextView
    @JvmField
    val loginButton: MaterialButton
    /**
     * The listener objects are built once in init and only attached to views when bit 32 is set
     * during a rebind.
     */
    @JvmField
    val passwordFocusListener: View.OnFocusChangeListener
    @JvmField
    val textWatcher: TextViewBindingAdapter.AfterTextChanged
    @JvmField
    val emailFocusListener: View.OnFocusChangeListener

    /**
     * Click source ids are 4 for forgot-password, 5 for the title text and 6 for the login button,
     * as decoded in _internalCallbackOnClick.
     */
    @JvmField
    val secondaryClickListener: View.OnClickListener
    @JvmField
    val loginClickListener: View.OnClickListener
    @JvmField
    val forgotPasswordClickListener: View.OnClickListener

    /**
     * Clears the tags mapBindings used to locate each view, then tags root so a binding lookup on
     * that view returns this instance.
     */
    init {
        titleText!!.setTag(null)
        guestNumberEditText!!.setTag(null)
        val `in0` = os[0] as LinearLayout
        `in0`.setTag(null)
        mboundView1 = (os[1] as TextInputLayout)
        mboundView1.setTag(null)
        mboundView3 = (os[3] as TextInputLayout)
        mboundView3.setTag(null)
        headerText = (os[6] as TextView)
        headerText.setTag(null)
        loginButton = (os[8] as MaterialButton)
        loginButton.setTag(null)
        passwordInput!!.setTag(null)
        forgotPasswordText!!.setTag(null)
        setContainedBinding(toolbarBinding)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)

        // Each callback carries a source id that is passed back to the matching _internalCallback
        // method, so one binding can serve several views.
        emailFocusListener = OnFocusChangeListener(this, 1)

        passwordFocusListener = OnFocusChangeListener(this, 3)

        textWatcher = AfterTextChanged(this, 2)
        forgotPasswordClickListener = OnClickListener(this, 4)
        secondaryClickListener = OnClickListener(this, 5)
        loginClickListener = OnClickListener(this, 6)

        // This has to run after the listeners are assigned, because the first executeBindings
        // attaches them via bit 32.
        invalidateAll()
    }

    /**
     * Assigning rather than OR-ing 32 replaces any pending bits, and 32 alone passes every mask in
     * executeBindings, so everything is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32
        }
        toolbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has dirty bits or the included toolbar still has
     * pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return toolbarBinding.hasPendingBindings()
    }

    /**
     * A true result tells ViewDataBinding to schedule a rebind; ids not listed are ignored and
     * return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            LOCAL_FIELD_TOOLBARBINDING -> {
                return onChangeToolbarBinding(`object` as ItemToolbarBinding?, fieldId)
            }
            LOCAL_FIELD_EMAILTEXT -> {
                return onChangeEmailText(`object` as ObservableField<*>?, fieldId)
            }
            LOCAL_FIELD_LOGINBUTTONENABLED -> {
                return onChangeLoginButtonEnabled(`object` as ObservableBoolean?, fieldId)
            }
            LOCAL_FIELD_PASSWORDTEXT -> {
                return onChangePasswordText(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Each onChange handler marks its bit only for BR._all, a whole-object change; notifications
     * with any other property id are ignored.
     */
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

    private fun onChangeEmailText(localEmailText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 2L)
            }
            return true
        }
        return false
    }

    private fun onChangeLoginButtonEnabled(
        localLoginButtonEnabled: ObservableBoolean?,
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

    private fun onChangePasswordText(localPasswordText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = (mDirtyFlags or 8L)
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Returns false for any id other than 17 so the caller knows the variable was not applied
     * here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 17 is the binding id of the viewModel variable
        if (17 == variableId) {
            setViewModel(variable as LoginViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 16 makes the next pass re-read every viewModel-derived value and re-register the three
     * observables against the new instance.
     */
    private fun setViewModel(viewModel: LoginViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = (mDirtyFlags or 0x10L)
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    /**
     * Flags are copied and zeroed in one locked step, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var passwordLayoutAnimError: String? = null
        var createAccountText: String? = null
        var forgotPasswordTextValue: String? = null
        var loginButtonText: String? = null
        var emailLayoutAnimError: String? = null
        var loginButtonEnabledBoolean = false
        var emailPlaceholder: String? = null
        var passwordPlaceholder: String? = null
        var dontHaveAccountText: String? = null
        var toolbarHelper: ToolbarHelper? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // 0x3e covers bits 2 to 32. For example, after setViewModel the flags are 16: 16 and 48 is
        // non-zero, so the static texts are re-read, and 16 also passes 50, 52 and 56, so all
        // observables are re-registered.
        if (dirtyFlags and 0x3e != 0L) {
            if (dirtyFlags and 48 != 0L) {
                if (viewModel != null) {
                    forgotPasswordTextValue = viewModel.forgotPasswordText
                    createAccountText = viewModel.createAccountText
                    loginButtonText = viewModel.loginButtonText
                    emailPlaceholder = viewModel.emailPlaceholder
                    passwordPlaceholder = viewModel.passwordPlaceholder
                    dontHaveAccountText = viewModel.dontHaveAccountText
                    toolbarHelper = viewModel.toolbarHelper
                }
            }
            // updateRegistration moves the field 1 listener to the current emailText; when
            // viewModel is null it receives null and the old observable stops being watched.
            if (dirtyFlags and 50 != 0L) {
                val emailText = viewModel?.emailText
                updateRegistration(1, emailText)
                if (emailText != null) {
                    emailLayoutAnimError = emailText.get()
                }
            }
            if (dirtyFlags and 52 != 0L) {
                val loginButtonEnabled = viewModel?.loginButtonEnabled
                updateRegistration(2, loginButtonEnabled)
                if (loginButtonEnabled != null) {
                    loginButtonEnabledBoolean = loginButtonEnabled!!.get()
                }
            }
            if (dirtyFlags and 56 != 0L) {
                val passwordText = viewModel?.passwordText
                updateRegistration(3, passwordText)
                if (passwordText != null) {
                    passwordLayoutAnimError = passwordText.get()
                }
            }
        }
        // Bit 32 is set only by invalidateAll, so setViewModel alone does not reattach listeners.
        if (dirtyFlags and 0x20 != 0L) {
            titleText.setOnClickListener(secondaryClickListener)
            guestNumberEditText.setOnFocusChange(emailFocusListener)
            loginButton.setOnClickListener(loginClickListener)
            passwordInput.setOnFocusChange(passwordFocusListener)
            // Only the afterTextChanged slot is filled, so password edits reach
            // _internalCallbackAfterTextChanged.
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, textWatcher, null)
            forgotPasswordText.setOnClickListener(forgotPasswordClickListener)
        }
        // With a null viewModel the locals stay null, so these texts, hints and the toolbar helper
        // are cleared.
        if (dirtyFlags and 48 != 0L) {
            TextViewBindingAdapter.setText(titleText, createAccountText)
            mboundView1.hint = emailPlaceholder
            mboundView3.hint = passwordPlaceholder
            TextViewBindingAdapter.setText(headerText, dontHaveAccountText)
            TextViewBindingAdapter.setText(loginButton, loginButtonText)
            TextViewBindingAdapter.setText(forgotPasswordText, forgotPasswordTextValue)
            toolbarBinding.setToolbarHelper(toolbarHelper)
        }
        // The emailText observable is shown as the error text of the email layout, not as input
        // text.
        if (dirtyFlags and 50 != 0L) {
            mboundView1.setErrorText(emailLayoutAnimError)
        }
        if (dirtyFlags and 56 != 0L) {
            mboundView3.setErrorText(passwordLayoutAnimError)
        }
        // loginButtonEnabledBoolean stays false when the observable is absent, so the button is
        // disabled in that case.
        if (dirtyFlags and 52 != 0L) {
            loginButton.isEnabled = loginButtonEnabledBoolean
        }
        // The include is bound last, after its helper has been set above.
        toolbarBinding.executePendingBindings()
    }


    /**
     * Source 1 and 3 ids belong to focus listeners and 2 to the text watcher, so only 4, 5 and 6
     * reach this method.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            4 -> {
                presentOffersClickedBlock()
            }
            5 -> {
                payLaterClickedBlock()
            }
            6 -> {
                onClickLogin()
            }
        }
    }

    /**
     * Validation order: empty text gives an empty error. Text that fails the pattern gets the
     * Latin-only message before length is checked, so a short invalid value shows that message. A
     * 5-character matching value gets the too-short message, and a value of 8 or more matching
     * characters clears the error.
     */
    override fun _internalCallbackAfterTextChanged(sourceId: Int, callbackArg_0: Editable) {
        val viewModelPassword = callbackArg_0.toString()
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.password = viewModelPassword

            val error = when {
                viewModelPassword.isEmpty() -> ""
                !RegexPattern.safeTextPattern.matches(viewModelPassword) -> viewModel.stringProvider.getString(R.string.error_message_only_latin_symbols_are_allowed)
                viewModelPassword.length < 8 -> viewModel.stringProvider.getString(R.string.error_message_password_is_too_short_min_8_chars)
                else -> ""
            }
            viewModel.passwordError = error

            // Called after password and passwordError are stored, so the button state is computed
            // from the new values.
            viewModel.updateLoginButtonState()
        }
    }

    override fun _internalCallbackOnFocusChange(sourceId: Int, callbackArg_0: View?, callbackArg_1: Boolean) {
        when (sourceId) {
            1 -> {
                this.onFocusChangeEmailImpl(callbackArg_0, callbackArg_1)
            }
            3 -> {
                this.onFocusChangePasswordImpl(callbackArg_0, callbackArg_1)
            }
        }
    }

    /**
     * On blur the stored passwordError is copied into passwordText, which sets bit 8 and shows it
     * on mboundView3; on focus the shown error is cleared. This handler writes its focus state to
     * isNavigating and reads isLoading, which the email handler writes. Keyboard hiding is
     * therefore skipped while the other field's flag is true.
     */
    private fun onFocusChangePasswordImpl(
        callbackArg_0: View?,
        callbackArg_1: Boolean
    ) {
        val viewModel = mViewModel
        if (viewModel != null) {
            if (!callbackArg_1) {
                viewModel.passwordText.set(viewModel.passwordError)
            } else {
                viewModel.passwordText.set("")
            }
            viewModel.isNavigating = callbackArg_1
            if (!viewModel.isLoading && !callbackArg_1) {
                viewModel.postNavigation(LoginNavigation.HIDE_KEYBOARD)
            }
        }
    }

    /**
     * Mirrors the password handler for the email field: it shows emailError on blur via bit 2,
     * writes its focus state to isLoading and checks isNavigating before posting HIDE_KEYBOARD.
     */
    private fun onFocusChangeEmailImpl(
        callbackArg_0: View?,
        callbackArg_1: Boolean
    ) {
        val viewModel = mViewModel
        if (viewModel != null) {
            if (!callbackArg_1) {
                viewModel.emailText.set(viewModel.emailError)
            } else {
                viewModel.emailText.set("")
            }
            viewModel.isLoading = callbackArg_1
            if (!callbackArg_1 && !viewModel.isNavigating) {
                viewModel.postNavigation(LoginNavigation.HIDE_KEYBOARD)
            }
        }
    }

    private fun onClickLogin() {
        val viewModel = mViewModel
        viewModel?.onLoginClicked()
    }

    // Source 5 is the create-account text (titleText), source 4 the forgot-password text.
    private fun payLaterClickedBlock() {
        mViewModel?.onRegisterAccountClicked?.invoke()
    }

    /**
     * The optional lambda is invoked only if the viewModel and the lambda are both non-null;
     * otherwise the click does nothing.
     */
    private fun presentOffersClickedBlock(){
        mViewModel?.onForgotPasswordClicked?.invoke()
    }

    companion object {

        /**
         * Sized for the 10 bound slots. Slot 0 (the root LinearLayout) holds the item_toolbar
         * include at slot 9.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)

        /**
         * These ids must match the first argument of updateRegistration (1, 2, 3); 0 is the
         * contained toolbar binding.
         */
        private val LOCAL_FIELD_TOOLBARBINDING = 0
        private val LOCAL_FIELD_EMAILTEXT = 1
        private val LOCAL_FIELD_LOGINBUTTONENABLED = 2
        private val LOCAL_FIELD_PASSWORDTEXT = 3
        init {
            sIncludes.setIncludes(
                0, arrayOf("item_toolbar"), intArrayOf(9), intArrayOf(R.layout.item_toolbar)
            )
        }
    }
}
