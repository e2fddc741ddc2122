/*
 * Drives a four-digit PIN keypad through three modes: checking against the stored PIN, taking a
 * new PIN, and confirming it. Each key press appends to enteredPin and publishes it through
 * pinUpdates, and the fourth digit calls submitPin, which acts according to state. Outcomes leave
 * as navigation actions, while bound observable fields carry the title and the clear, error and
 * back visibility. state and setupPin persist between calls, so setup must run before
 * confirmation.
 */
package com.ixrerex.android.etihad.presentation.screens.pin

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.PinCodeNavigation
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel

class PinCodeViewModel(
    val storage: AppPersistedStorage,
    val stringProvider: StringProvider
) : BaseViewModel<PinCodeNavigation>() {

    enum class PinCodeState {
        VERIFICATION, SETUP, CONFIRMATION
    }

    /**
     * Changed only by submitPin, resetToSetup and switchToVerification.
     */
    var state: PinCodeState = PinCodeState.VERIFICATION
    /**
     * Holds the first setup entry until the confirming entry is compared against it.
     */
    var setupPin: String = ""

    val title = ObservableField<String>("")
    val clearLabel = stringProvider.getLocaleString(R.string.pin_code_screen_clear)
    val resetLabel = stringProvider.getLocaleString(R.string.pin_code_reset)
    val skipLabel = stringProvider.getLocaleString(R.string.pin_code_screen_skip)
    val enterWithPasswordLabel = stringProvider.getLocaleString(R.string.pin_code_screen_enter_with_pass)

    val isClearVisible = ObservableBoolean(false)
    val isErrorVisible = ObservableBoolean(false)
    val isBackVisible = ObservableBoolean(false)

    /**
     * Emits the whole entered string after every change, including the empty string after a clear.
     */
    val pinUpdates = MutableLiveData<Event<String>>()
    var enteredPin: String = ""

    var isPinEnabled = false

    fun clearPin() {
        enteredPin = ""
        pinUpdates.value = Event(enteredPin)
    }

    fun handleKey(key: PinCodeButtonKey) {
        // For example, keys 1, 2, 3, 4 give "1234" here, and the fourth press reaches submitPin.
        enteredPin += key.value()
        pinUpdates.value = Event(enteredPin)

        // A full pin has four digits
        if (enteredPin.length == 4) submitPin()
    }

    /** Checks the entered PIN against the stored one. */
    fun verifyPin() {
        if (enteredPin == storage.applicationPinCode) {
            postNavigation(PinCodeNavigation.ACTION_SUCCESS)
        } else {
            postNavigation(PinCodeNavigation.ACTION_VERIFICATION_FAILURE)
            isErrorVisible.set(true)
            // Clearing means the next four digits form a fresh attempt.
            clearPin()
        }
    }

    /** Submits the entered PIN: verified, or while one is set up the first entry is held and the second must match it. */
    fun submitPin() {
            when (state) {
                PinCodeState.VERIFICATION -> verifyPin()

                PinCodeState.CONFIRMATION -> {
                    if (enteredPin == setupPin) {
                        // The PIN is saved only when both entries match, e.g. 1234 then 1234; 1234
                        // then 4321 restarts setup instead.
                        storage.applicationPinCode = enteredPin
                        postNavigation(PinCodeNavigation.ACTION_SUCCESS)
                    } else {
                        postNavigation(PinCodeNavigation.ACTION_SETUP_FAILURE)
                        resetToSetup()
                    }
                }

                PinCodeState.SETUP -> {
                    setupPin = enteredPin
                    state = PinCodeState.CONFIRMATION
                    title.set(stringProvider.getLocaleString(R.string.pin_code_screen_confirm_title))
                    // Clearing lets the confirming entry start from empty.
                    clearPin()
                }
            }
    }

    fun resetToSetup() {
        state = PinCodeState.SETUP
        title.set(stringProvider.getLocaleString(R.string.pin_code_screen_create_title))
        isClearVisible.set(false)
        isBackVisible.set(true)
        isErrorVisible.set(false)
        clearPin()
        // Emptying the held entry means a failed confirmation cannot be matched against the old
        // first entry.
        setupPin = ""
    }

    fun switchToVerification() {
        state = PinCodeState.VERIFICATION
        title.set(stringProvider.getLocaleString(R.string.pin_code_screen_enter_title))
        isBackVisible.set(false)
        clearPin()
    }

    companion object
}
