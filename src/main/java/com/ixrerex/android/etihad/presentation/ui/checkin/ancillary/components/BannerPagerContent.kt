package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.ixrerex.android.etihad.data.repository_impl.checkin.ancillary.AncillaryBanner

/**
 * Runs [BannerPager] again with the same arguments when its scope is recomposed.
 */
internal class BannerPagerContent(
    private val banners: List<AncillaryBanner>,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke() {
        // The caller owns pagerState, so the current page is kept outside this wrapper.
        BannerPager(bannerImages = banners.mapNotNull { it.image }, pagerState = pagerState)
    }
}
