package com.ixrerex.android.etihad.presentation.ui.settings.fragment

import com.ey.adobe.model.AdobeLinkName
import com.ey.adobe.model.AdobeTrackActionModel
import com.ey.resources.ResourceKit
import com.google.android.play.core.review.ReviewManagerFactory
import com.ixrerex.android.etihad.adobe.AdobeEventTracker
import com.ixrerex.android.etihad.databinding.LayoutFragmentRateUsBinding
import com.ixrerex.android.etihad.presentation.ui.home.HomeActivity
import com.ixrerex.android.etihad.presentation.ui.openAppInStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * "Rate the app" of the settings menu: asks Google Play for its in-app review flow and shows it
 * over a blank screen with an empty toolbar. When Play cannot offer the review (no Play services,
 * quota used up), the app's store page opens instead. Either way the screen closes afterwards and
 * the settings menu shows again.
 */
@AndroidEntryPoint
class RateUsFragment :
    Hilt_RateUsFragment<LayoutFragmentRateUsBinding>(LayoutFragmentRateUsBinding::inflate) {

    @Inject
    lateinit var adobeEventTracker: AdobeEventTracker

    override fun getCommonAnalyticsData(): Map<String, String> = emptyMap()

    override suspend fun getResourceKit(resourceKit: ResourceKit) {
        (activity as? HomeActivity)?.configureComposeToolbar(ComposableSingletonsRateUsFragment.`lambda-1`)
    }

    override fun initializeViews() {
        adobeEventTracker.trackAction(
            AdobeTrackActionModel(linkName = AdobeLinkName.RATE_THE_APP.value),
            emptyMap()
        )
        val reviewManager = ReviewManagerFactory.create(requireContext())
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            // The answer can arrive after the user has left this screen.
            val activity = activity ?: return@addOnCompleteListener
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
                    .addOnCompleteListener { close() }
            } else {
                openAppInStore(activity)
                close()
            }
        }
    }

    private fun close() {
        if (isAdded) navController.popBackStack()
    }
}
