package com.ixrerex.android.etihad.presentation.ui.registration.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ey.resources.LocalizedStringProvider
import com.ixrerex.android.etihad.ToolbarUpdateListener
import com.ixrerex.android.etihad.databinding.ActivityOnBoardingBinding
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.presentation.molecule.EyToolbar
import ey.material.components.ui.theme.AppTheme
import javax.inject.Inject

/**
 * Host of the sign-in / sign-up screens (graph nav_onboarding): the landing with log in, create
 * account and continue as guest, then the registration steps (create account, activation code,
 * password, additional information, success). Started after the welcome screen, the notifications
 * prompt, and from the profile tab of a guest. Its fragments put their toolbar content into the
 * Compose toolbar above the graph ([configureComposeToolbar]).
 */
@AndroidEntryPoint
class OnBoardingActivity :
    Hilt_OnBoardingActivity<ActivityOnBoardingBinding>(ActivityOnBoardingBinding::inflate),
    ToolbarUpdateListener {

    @Inject
    lateinit var localizedStringProvider: LocalizedStringProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }

    override fun initializeViews() {
        setLightStatusBarIconsColor()
    }

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    override fun configureComposeToolbar(content: @Composable () -> Unit) {
        binding.composeToolbar.setContent {
            AppTheme(false, false) {
                EyToolbar(Modifier) {
                    content()
                }
            }
        }
    }
}
