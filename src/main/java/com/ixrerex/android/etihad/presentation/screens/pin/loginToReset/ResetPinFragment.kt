/*
 * Runs a screen where a guest number or e-mail is typed in, either to reset a PIN or to log in,
 * with navArgs.isResetPinMode choosing the toolbar title and the emailField text. Two LiveData
 * observers drive the screen. directionEvents turns navigation tags into going back, opening a
 * browser, showing an alert or hiding the keyboard. resultLiveData turns network results into
 * analytics, a hand-off through SharedViewModel.resetPinNavigation, an OTP verification screen or
 * error messages. A TextWatcher trims the input, writes it to viewModel.guestNumber, validates it
 * into viewModel.loginEmail and then calls updateContinueEnabled.
 */
package com.ixrerex.android.etihad.presentation.screens.pin.loginToReset

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.ResetPinNavigation
import com.ixrerex.android.etihad.data.network.ErrorType
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentResetPinBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.extensions.RegexPattern
import com.ixrerex.android.etihad.freamwork.extensions.isValidEmail
import com.ixrerex.android.etihad.freamwork.extensions.postOnView
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPinFragment:
        BaseFragment<ResetPinViewModel, FragmentResetPinBinding>() {

    override val layoutId: Int = R.layout.fragment_reset_pin

    override val viewModel by viewModel<ResetPinViewModel>()

    /**
     * Obtained through Koin's activity-scoped sharedViewModel, so other fragments of the same
     * activity see the same resetPinNavigation after this screen leaves.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    /**
     * Built from the fragment arguments by ResetPinFragmentArgs.fromBundle on first access, which
     * throws if isResetPinMode was not passed.
     */
    private val navArgs by navArgs<ResetPinFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops receiving events once the view
        // is destroyed, and getContentIfNotHandled returning null skips the event.
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer<Event<ResetPinNavigation>> {
            it.getContentIfNotHandled()?.let { tag ->
                when (tag) {
                    ResetPinNavigation.ACTION_BACK -> navigateBack()
                    // Both tags clear mainNavigationTabTag and publish the same tag to the shared
                    // view model before navigateBack, so the value is already set when this screen
                    // leaves.
                    ResetPinNavigation.ACTION_RESET_PIN,
                    ResetPinNavigation.ACTION_CONTINUE_AS_GUEST -> {
                        viewModel.appPersistedStorage.mainNavigationTabTag = ""
                        sharedViewModel.resetPinNavigation.setValue(Event(tag))
                        navigateBack()
                    }
                    ResetPinNavigation.ACTION_FORGOT_PASSWORD -> {
                        // This analytics event is sent as logged out with no tier, because the
                        // user has not signed in yet.
                        AnalyticsTask
                                .Builder()
                                .setLoggedIn(false)
                                .setTierLevel(null)
                                .build()
                                .trackAction(AnalyticsTask.Action.RESTORE_PASSWORD_ACTION)
                        // With no mainActivity the browser is not opened; return@Observer only
                        // ends handling of this one event.
                        val mainActivity = mainActivity ?: return@Observer
                        mainActivity.openBrowser(
                                R.string.actions_forgot_password, R.string.forgot_password_url
                        )
                    }
                    ResetPinNavigation.NO_LOG_OUT_ALERT -> {
                        // The alert text is resolved before dismissDialog, and any open dialog is
                        // dismissed before the error message is shown.
                        val warningMessageStr = stringProvider.getString(R.string.alert_no_log_out)
                        dismissDialog()
                        val mainActivity = mainActivity ?: return@Observer
                        mainActivity.showErrorMessage(
                                titleMessage = "",
                                contentMessage = warningMessageStr
                        )
                    }
                    ResetPinNavigation.HIDE_KEYBOARD -> {
                        hideKeyboard()
                    }
                }
            }
        })

        // Every non-null result, Loading included, goes to handleNetResult first; Loading then
        // returns early, so nothing else on this screen reacts to it.
        viewModel.resultLiveData.observe(
                viewLifecycleOwner,
                Observer<Event<NetResult<*>>> { event ->
                    event.getContentIfNotHandled()?.let { result ->
                        viewModel.handleNetResult(result)
                        if (result is NetResult.Loading) {
                            return@Observer
                        }
                        val isSuccess = result is NetResult.Success
                        if (isSuccess) {
                            // Success logs a logged-in login with the loyalty tier, which is null
                            // when getLoyaltyProfile returns no profile.
                            AnalyticsTask
                                    .Builder()
                                    .setPageType(AnalyticsTask.PageType.APP)
                                    .setFlowType(AnalyticsTask.FlowType.PROFILE)
                                    .setLoggedIn(true)
                                    .setTierLevel(viewModel.loyaltyStorage.getLoyaltyProfile()?.tier)
                                    .apply { loginSuccess = "1" }
                                    .build()
                                    .trackAction(AnalyticsTask.Action.LOGIN_ACTION)

                            viewModel.appPersistedStorage.mainNavigationTabTag = ""
                            // This is the same hand-off as the ACTION_RESET_PIN event: tab tag
                            // cleared, the tag posted to the shared view model, then back.
                            sharedViewModel.resetPinNavigation.setValue(
                                    Event(ResetPinNavigation.ACTION_RESET_PIN)
                            )
                            navigateBack()

                        } else when (result) {
                            is NetResult.Error.Failure -> {
                                val errorResponse = result.errorResponse
                                // A Failure without an errorResponse shows the generic error,
                                // passing null for both title and content.
                                if (errorResponse == null) {
                                    showErrorMessage(null, null)
                                } else if (ErrorType.fromProblem(errorResponse) == ErrorType.OtpRequired) {

                                    // A Failure whose problem maps to OtpRequired opens
                                    // verification with the entered credentials instead of showing
                                    // an error.
                                    findNavController().navigate(
                                            ResetPinFragmentDirections.ActionNavLoginToNavLoginVerify(
                                                    guestNumber = viewModel.guestNumber,
                                                    guestPassword = viewModel.guestPassword
                                            )
                                    )
                                } else {
                                    viewModel.handleNetResult(result)
                                    if (result !is NetResult.Loading) {
                                        if (isSuccess) {
                                            val data = (result as NetResult.Success<*>).data
                                            data?.let {

                                            }
                                        } else {
                                            // Failures whose problem is anything other than
                                            // OtpRequired are shown through showNetworkError.
                                            showNetworkError(result)
                                        }
                                    }
                                }

                                // The failure analytics event is sent for every Failure that
                                // carries an errorResponse, including the OtpRequired case that
                                // navigates to verification.
                                if (result.errorResponse != null) {
                                    AnalyticsTask
                                            .Builder()
                                            .setPageType(AnalyticsTask.PageType.APP)
                                            .setFlowType(AnalyticsTask.FlowType.PROFILE)
                                            .apply { loginFailure = "1" }
                                            .setErrorMessage(AnalyticsTask.ErrorMessage.LOGIN_FAILURE)
                                            .build()
                                            .trackAction(AnalyticsTask.Action.ERROR)
                                }
                            }
                            is NetResult.Error.NetworkError -> {
                                // A NetworkError shows the no-connection title and message and
                                // logs an INTERNET_CONNECTION_ERROR event; other result types fall
                                // through to Unit.
                                showErrorMessage(
                                        stringProvider.getString(R.string.error_message_network_error_title),
                                        stringProvider.getString(R.string.error_message_no_internet_connection)
                                )
                                AnalyticsTask
                                        .Builder()
                                        .setPageType(AnalyticsTask.PageType.APP)
                                        .setFlowType(AnalyticsTask.FlowType.PROFILE)
                                        .setErrorMessage(AnalyticsTask.ErrorMessage.INTERNET_CONNECTION_ERROR)
                                        .build()
                                        .trackAction(AnalyticsTask.Action.ERROR)
                            }
                            else -> Unit
                        }
                    }
                })

        binding.guestNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Input with leading or trailing whitespace is replaced by its trimmed form,
                    // with the cursor placed at the end. setText fires afterTextChanged again, and
                    // that second pass takes the else branch with the clean text, so " abc " is
                    // stored as "abc".
                    if (it.toString() != it.trim().toString()) {
                        binding.guestNumberEditText.setText(it.trim())
                        binding.guestNumberEditText.setSelection(it.trim().length)
                    } else {
                        viewModel.guestNumber = it.toString()
                        // Validate the entered guest number or e-mail
                        val guestNumber = viewModel.guestNumber
                        // The checks run in order and the first match wins. Empty input gives no
                        // message, and an input failing symbolTextPattern gets the Latin-only
                        // message. Anything shorter than 6 characters gets the required message,
                        // and input matching digitsPattern must be exactly 12 long. Otherwise the
                        // input must be a valid e-mail or match digitsPattern or
                        // alphanumericPattern. For example, a 10-character input matching
                        // digitsPattern gets the 12-digits message, while a 4-character one stops
                        // at the length check.
                        val errorMessage = if (guestNumber.isNotEmpty()) {
                            if (!RegexPattern.symbolTextPattern.matches(guestNumber)) {
                                viewModel.stringProvider.getString(R.string.error_message_only_latin_symbols_are_allowed)
                            } else if (guestNumber.length < 6) {
                                viewModel.stringProvider.getString(R.string.error_message_email_or_guest_number_is_required)
                            } else if (RegexPattern.digitsPattern.matches(guestNumber) && guestNumber.length != 12) {
                                viewModel.stringProvider.getString(R.string.error_message_guest_number_must_contain_12_digits)
                            } else if (!guestNumber.isValidEmail() && !RegexPattern.digitsPattern.matches(guestNumber)
                                    && !RegexPattern.alphanumericPattern.matches(guestNumber)) {
                                viewModel.stringProvider.getString(R.string.error_message_email_is_not_valid)
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                        // The validation message, not the entered text, is stored in loginEmail
                        // before updateContinueEnabled recomputes the button state from the view
                        // model.
                        viewModel.loginEmail = errorMessage
                        viewModel.updateContinueEnabled()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Handle ResetPin Scenario
        with(viewModel) {
            // Reset mode uses the PIN-reset string for both the toolbar title and emailField;
            // login mode uses the login title and the login button text.
            if (navArgs.isResetPinMode) {
                toolbarHelper.title.set(stringProvider.getString(R.string.pin_code_reset))
                emailField.set(stringProvider.getString(R.string.pin_code_reset))
            } else {
                toolbarHelper.title.set(stringProvider.getString(R.string.login_screen_toolbar_title))
                emailField.set(stringProvider.getString(R.string.login_screen_button_login))
            }
        }

        // Focus goes to the guest number field once the view is set up, followed by postOnView on
        // the same field.
        binding.guestNumberEditText.requestFocus()
        binding.guestNumberEditText.postOnView()
    }

}
