/*
 * Drives the login screen, where the user types an email address or a guest number. A text watcher
 * trims the input, validates it, writes email and emailError to the view model, and then refreshes
 * the login button. Navigation and error events come from the view model as wrapped events. Each
 * is acted on only when getContentIfNotHandled returns content. The OTP step receives the view
 * model's email and password, and hideBottomNav is passed on from this screen's own navigation
 * arguments.
 */
package com.ixrerex.android.etihad.presentation.screens.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.LoginNavigation.HIDE_KEYBOARD
import com.ixrerex.android.etihad.data.navigation.LoginNavigation.NAVIGATE_OTP_SCREEN
import com.ixrerex.android.etihad.data.navigation.LoginNavigation.NAVIGATE_REGISTER
import com.ixrerex.android.etihad.data.navigation.LoginNavigation.NAVIGATE_RESTORE_PASSWORD
import com.ixrerex.android.etihad.data.navigation.LoginNavigation.NAVIGATE_UP
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentLoginBinding
import com.ixrerex.android.etihad.freamwork.common.JOIN_URL
import com.ixrerex.android.etihad.freamwork.extensions.RegexPattern
import com.ixrerex.android.etihad.freamwork.extensions.isValidEmail
import com.ixrerex.android.etihad.freamwork.extensions.postOnView
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override val layoutId: Int
        get() = R.layout.fragment_login

    override val viewModel: LoginViewModel by viewModel()

    private val navArgs: LoginFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.guestNumberEditText.requestFocus()
        binding.guestNumberEditText.postOnView()
        // A null result from getContentIfNotHandled skips the event. Observing with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { destination ->
                when(destination) {
                    NAVIGATE_UP ->
                        navigateBack()
                    HIDE_KEYBOARD ->
                        hideKeyboard()
                    NAVIGATE_RESTORE_PASSWORD ->
                        mainActivity?.showCmsInternalScreen(
                            screenTitle = R.string.actions_forgot_password,
                            screenUrl = R.string.forgot_password_url
                        )
                    NAVIGATE_REGISTER -> {
                        mainActivity?.startWebView(
                            R.string.login_screen_create_account_button,
                            JOIN_URL
                        )

                    }
                    NAVIGATE_OTP_SCREEN -> {
                        // The email field doubles as the guest number field, so viewModel.email is
                        // passed on as guestNumber.
                        findNavController().navigate(
                            LoginFragmentDirections.ActionNavLoginToNavLoginVerify(
                                guestNumber = viewModel.email, guestPassword = viewModel.password, hideBottomNav = navArgs.hideBottomNav
                            )
                        )
                    }
                }
            }
        })
        // Failure errors are shown through showNetworkError. NetworkError gets a fixed localized
        // title and body. Any other error type matches no branch and is ignored.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { error ->
                when (error) {
                    is NetResult.Error.Failure -> {
                        showNetworkError(error)
                    }
                    NetResult.Error.NetworkError -> {
                        showErrorMessage(
                            title = stringProvider.getLocaleString(R.string.error_message_network_error_title),
                            text = stringProvider.getLocaleString(R.string.error_message_no_internet_connection)
                        )
                    }
                }
            }
        })
        binding.guestNumberEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The view model only ever receives trimmed text.
            override fun afterTextChanged(input: Editable?) {
                input?.let {
                    val trimmedInput = it.trim()
                    // When trimming changed the text, setText fires this watcher again with the
                    // trimmed value, which then takes the else branch. For example, " abc "
                    // becomes "abc", and the second call stores "abc". The selection moves to the
                    // end so the cursor does not jump.
                    if(it.toString() != trimmedInput.toString()) {
                        binding.guestNumberEditText.setText(trimmedInput)
                        binding.guestNumberEditText.setSelection(trimmedInput.length)
                    } else {
                        with(viewModel) {
                            email = it.toString()
                            // The rules are checked in order and the first match sets the message.
                            // Empty input shows no error. If "12345" passes symbolTextPattern, its
                            // length of 5 gives the "required" message before the 12-digit rule is
                            // reached. Input of 7 characters that digitsPattern matches gives the
                            // 12-digit message.
                            emailError = when {
                                email.isEmpty() -> ""
                                !RegexPattern.symbolTextPattern.matches(email) -> stringProvider.getLocaleString(R.string.error_message_only_latin_symbols_are_allowed)
                                email.length < 6 -> stringProvider.getLocaleString(R.string.error_message_email_or_guest_number_is_required)
                                RegexPattern.digitsPattern.matches(email) && email.length != 12 -> stringProvider.getLocaleString(R.string.error_message_guest_number_must_contain_12_digits)
                                // An invalid-email message appears only when isValidEmail,
                                // digitsPattern and emailPattern all reject the text.
                                !email.isValidEmail() && !RegexPattern.digitsPattern.matches(email) && !RegexPattern.emailPattern.matches(email) -> stringProvider.getLocaleString(R.string.error_message_email_is_not_valid)
                                else -> ""
                            }
                            // Runs after both email and emailError are set, so the button state
                            // reflects this input.
                            updateLoginButtonState()
                        }
                    }
                }
            }
        })
    }
}
