/*
 * Runs the one-time-code step of login. It copies the guest number and password from the
 * navigation arguments into the view model, then observes two event streams from it. Back events
 * navigate up. Verification results first go to the view model's handleNetResult; a success then
 * sends a login analytics action, registers the device with Campaign Classic and closes the login
 * flow, while any other non-loading result shows a network error. Only content returned by
 * getContentIfNotHandled is acted on.
 */
package com.ixrerex.android.etihad.presentation.screens.login.loginVerify

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.adobe.marketing.mobile.CampaignClassic
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.databinding.FragmentLoginVerifyBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.extensions.postOnView
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LoginVerifyFragment : BaseFragment<LoginVerifyViewModel, FragmentLoginVerifyBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_login_verify

    override val viewModel: LoginVerifyViewModel by viewModel()

    private val navArgs: LoginVerifyFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.passwordVerifyEditText.requestFocus()
        binding.passwordVerifyEditText.postOnView()
        // These must be set before the verify click, because the view model builds its request
        // body from them at that moment.
        viewModel.guestNumber = navArgs.guestNumber
        viewModel.guestPassword = navArgs.guestPassword
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
        // fragment itself stays alive.
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { event ->
                when (event) {
                    BackNavigation.NAVIGATE_UP -> navigateBack()
                }
            }
        })
        viewModel.verifyResult.observe(viewLifecycleOwner, Observer { netResultEvent ->
            netResultEvent.getContentIfNotHandled()?.let { netResult ->
                viewModel.handleNetResult(netResult)
                // Loading results are passed to handleNetResult but otherwise ignored, so only a
                // final Success or failure leads to navigation or an error.
                if (netResult != NetResult.Loading) {
                    if (netResult is NetResult.Success) {
                        AnalyticsTask.Builder().apply {
                            setPageType(AnalyticsTask.PageType.APP)
                            setFlowType(AnalyticsTask.FlowType.PROFILE)
                            setLoggedIn(true)
                            // The tier is null when no loyalty profile is stored, and the stored
                            // profile is read again separately for the card number below.
                            setTierLevel(viewModel.loyaltyStorage.getLoyaltyProfile()?.tier)
                            loginSuccess = "1"
                        }.build().trackAction(AnalyticsTask.Action.LOGIN_OTP_ACTION)

                        // The callback only logs the registration status, and navigation does not
                        // wait for it.
                        CampaignClassic.registerDevice(
                            viewModel.tokenRepository.getDeviceUuid(),
                            viewModel.loyaltyStorage.getLoyaltyProfile()?.cardNumber,
                            mapOf("country" to viewModel.countryProvider.getCountryCode())
                        ) {
                            Timber.d("Registration CampaignClassic status: $it")
                        }

                        // ActionOnlyNavDirections carries no arguments; it only names the action
                        // that closes the login flow.
                        findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_close_login)
                        )
                    } else {
                        showNetworkError(netResult)
                    }
                }
            }
        })
    }

}
