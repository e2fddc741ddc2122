/*
 * Drives the PIN screen. On view creation it picks verify or setup mode from the navigation
 * arguments, then observes the view model's one-shot events. Direction events show a biometric
 * prompt, show an alert, open the reset screen or, on success, set the companion flags and pop
 * back. PIN updates repaint four circles by the entered length, and a shared view model's reset
 * event sends the user to the dashboard. The companion flags are static, so every instance and
 * other screens share the same values for the life of the process.
 */
package com.ixrerex.android.etihad.presentation.screens.pin

import runnables.PinCodeFragmentPostRunnable
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.data.navigation.PinCodeNavigation
import com.ixrerex.android.etihad.databinding.FragmentPinCodeBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinCodeFragment : BaseFragment<PinCodeViewModel, FragmentPinCodeBinding>() {

    // OVERRIDES
    override val layoutId: Int = R.layout.fragment_pin_code

    override val viewModel by viewModel<PinCodeViewModel>()

    // DELEGATES
    private val sharedViewModel by sharedViewModel<SharedViewModel>()
    private val args: PinCodeFragmentArgs by navArgs()

    /**
     * Built on first use by showBiometricPrompt, with callbacks on the main thread. Only success
     * is handled, and it is passed to the view model as ACTION_SUCCESS rather than navigating
     * here, so a failed or cancelled scan leaves the screen as it is.
     */
    private val biometricPrompt: BiometricPrompt by lazy {
        val executor = ContextCompat.getMainExecutor(requireContext())
        BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                viewModel.postNavigation(PinCodeNavigation.ACTION_SUCCESS)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode comes from the arguments, which default to true, so a caller that passes
        // nothing gets verification rather than setup.
        viewModel.isPinEnabled = args.isVerifyPinMode
        if (viewModel.isPinEnabled) viewModel.switchToVerification() else viewModel.resetToSetup()
        viewModel.directionEvents.observe(viewLifecycleOwner, { event ->
            when (event.getContentIfNotHandled() ?: return@observe) {
                PinCodeNavigation.ACTION_BIOMETRIC_ENTER -> showBiometricPrompt()
                PinCodeNavigation.ACTION_VERIFICATION_FAILURE -> mainActivity?.showAlert(
                    title = "",
                    message = stringProvider.getLocaleString(R.string.pin_code_screen_incorrect)
                )
                PinCodeNavigation.ACTION_SETUP_FAILURE -> mainActivity?.showAlert(
                    title = "",
                    message = stringProvider.getLocaleString(R.string.pin_code_screen_incorrect)
                )
                // Both reset and password entry open the same destination; only the isResetPinMode
                // flag, true here and false below, tells them apart.
                PinCodeNavigation.ACTION_RESET_PIN -> findNavController().navigate(
                    PinCodeFragmentDirections.actionNavPinCodeFragmentToResetPinFragment(
                        true
                    )
                )
                PinCodeNavigation.ACTION_ENTER_WITH_PASSWORD -> findNavController().navigate(
                    PinCodeFragmentDirections.actionNavPinCodeFragmentToResetPinFragment(
                        false
                    )
                )
                PinCodeNavigation.ACTION_SUCCESS -> {
                    // The flags are set before popping so that the screen returned to can read
                    // them from the companion object.
                    pinSucceeded = true
                    successNavigated = true
                    findNavController().popBackStack()
                }
                else -> {
                }
            }
        })
        viewModel.pinUpdates.observe(viewLifecycleOwner) { event ->
            val pinCode = event.getContentIfNotHandled() ?: return@observe
            // Skipped when the fragment has no context. With a PIN of length 2, circles 1 and 2
            // get the solid drawable and 3 and 4 get the border one.
            context?.run {
                binding.pinIcon1.background = getPinCircleDrawable(1, pinCode.length, this)
                binding.pinIcon2.background = getPinCircleDrawable(2, pinCode.length, this)
                binding.pinIcon3.background = getPinCircleDrawable(3, pinCode.length, this)
                binding.pinIcon4.background = getPinCircleDrawable(4, pinCode.length, this)
            }
        }

        // An event not yet handled goes to the dashboard; one already handled is not replayed to
        // a view created later, and the emitted value is not read.
        sharedViewModel.resetPinNavigation.observe(viewLifecycleOwner, Observer { success ->
            success.getContentIfNotHandled() ?: return@Observer
            findNavController().navigate(R.id.nav_dashboard_fragment)
        })
        // Registered disabled and bound to the view lifecycle, so back presses pass to other
        // handlers unless it is enabled.
        mainActivity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            false
        ) { /* DO NOTHING */ }
        // Queued on the view's message queue, so the runnable runs after the work now on the main
        // thread.
        view.post(PinCodeFragmentPostRunnable(view))
    }

    // PRIVATE
    private fun showBiometricPrompt() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(stringProvider.getLocaleString(R.string.pin_code_finger_print_title))
            .setSubtitle(stringProvider.getLocaleString(R.string.pin_code_finger_print_subtitle))
            .setNegativeButtonText(stringProvider.getLocaleString(R.string.call_to_action_cancel))
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * The index is 1-based and compared with the PIN length. A length of 0 leaves all four circles
     * as borders, and a length above 4 fills them all.
     */
    private fun getPinCircleDrawable(
        index: Int,
        size: Int,
        context: Context
    ): Drawable? {
        return when {
            index <= size -> {
                ContextCompat.getDrawable(context, R.drawable.ic_pin_circle_solid)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.ic_pin_circle_border)
            }
        }
    }

    companion object {

        // PUBLIC
        var successNavigated: Boolean = false
        var pinSucceeded: Boolean = false
        var isPinVerified: Boolean = false
        var isPinRequested: Boolean = false
    }
}
