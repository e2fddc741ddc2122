package com.ixrerex.android.etihad.presentation.ui.search

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.fragment.app.activityViewModels
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.databinding.FragmentPaxClassBinding
import com.ixrerex.android.etihad.presentation.ui.search.summary.PaxBottomComponent
import com.ixrerex.android.etihad.presentation.viewmodel.search.OnDSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import ey.material.components.ui.theme.EtihadAirwaysTheme

/**
 * The passenger and cabin picker as a screen of its own. The counts and the cabin are edited on a
 * copy and written to the activity-scoped search view model on continue; the cross and continue
 * both leave the screen.
 */
@AndroidEntryPoint
class PaxClassFragment :
    Hilt_PaxClassFragment<FragmentPaxClassBinding>(FragmentPaxClassBinding::inflate) {

    private val searchViewModel: OnDSearchViewModel by activityViewModels()

    override fun initializeViews() {
        binding.composeView.setContent {
            EtihadAirwaysTheme(darkTheme = false, dynamicColor = false) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    PaxBottomComponent(
                        modifier = Modifier.fillMaxSize(),
                        resourceKit = resourceKit,
                        onCrossButtonClick = { navController.popBackStack() },
                        searchViewModel = searchViewModel,
                    )
                }
            }
        }
    }

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
    }

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()
}
