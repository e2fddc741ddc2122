package com.ixrerex.android.etihad.presentation.ui.registration.fragment

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import com.ey.model.api.Resource
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.FragmentAccountSuccessBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.registration.activity.OnBoardingActivity
import com.ixrerex.android.etihad.presentation.ui.registration.components.SuccessScreen
import com.ixrerex.android.etihad.presentation.viewmodel.registration.RegistrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.ui.theme.EtihadAirwaysTheme
import okhttp3.ResponseBody

/**
 * The end of the sign-up (destination nav_account_success): the account is created, with the new
 * member number; the member card can be viewed and added to the wallet, and "get started" opens
 * the app's home. Back is not offered: the sign-up is over.
 */
@AndroidEntryPoint
class AccountSuccessFragment :
    Hilt_AccountSuccessFragment<FragmentAccountSuccessBinding>(FragmentAccountSuccessBinding::inflate) {

    private val registrationViewModel: RegistrationViewModel by activityViewModels()

    /** The member number the activation code check returned (an argument of the password step). */
    private val cardNumber: String?
        get() = runCatching {
            navController.getBackStackEntry(R.id.nav_create_password).arguments?.getString("cardNumber")
        }.getOrNull()

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        (activity as? OnBoardingActivity)?.configureComposeToolbar(accountSuccessLambda)
    }

    override fun initializeViews() {
        binding.composeView.setContent {
            BackHandler {}
            val strings = remember { mutableStateOf<Map<String, String?>?>(null) }
            LaunchedEffect(Unit) {
                strings.value = listOf("account_created", "account_created_sub_title_android", "get_started", "view_my_card")
                    .associateWith { resourceKit.getLabel(it) }
            }
            val walletResponse by registrationViewModel.generatePassResultFlow.collectAsState()
            val request by registrationViewModel.createAccountDataRequestFlow.collectAsState()
            @Suppress("UNCHECKED_CAST")
            EtihadAirwaysTheme(false, false) {
                SuccessScreen(
                    resourceKit = resourceKit,
                    subtitleArg = cardNumber,
                    // Adding the card to the wallet: the pass is generated for the new account.
                    onLoyaltyCardClick = {
                        registrationViewModel.generatePass(arguments?.getString("password"))
                    },
                    strings = strings.value,
                    onGetStarted = { openHome() },
                    onViewCard = {},
                    walletAccountResponse = walletResponse as Resource<ResponseBody?>,
                    successState = request,
                )
            }
        }
    }

    private fun openHome() {
        startActivity(
            Intent(requireContext(), HomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
        requireActivity().finish()
    }
}
