/*
 * Draws a single pager page as a full-width campaign banner. The page number is used to pick the
 * banner from the list given at construction.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryBanner

/**
 * Page content of the [BannerPager] pager: one campaign banner per page.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class BannerPagerItem(
    private val banners: List<AncillaryBanner>
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // The page must be a valid index into banners, so the pager's page count must not exceed
        // banners.size. Otherwise the lookup throws.
        AncillariesCampaignBannerComponent(
            modifier = Modifier.fillMaxWidth(),
            model = banners[page]
        )
    }
}
