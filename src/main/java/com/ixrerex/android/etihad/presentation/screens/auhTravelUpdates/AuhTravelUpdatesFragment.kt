/*
 * Shows the airport travel updates screen and turns navigation events from its view model into
 * screen actions. The layout and view model come from the layoutId and viewModel overrides that
 * BaseFragment uses. onViewCreated then subscribes to directionEvents for as long as the view
 * lives.
 */
package com.ixrerex.android.etihad.presentation.screens.auhTravelUpdates

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.AuhTravelUpdatesNavigation
import com.ixrerex.android.etihad.databinding.FragmentAuhTravelUpdatesBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuhTravelUpdatesFragment : BaseFragment<AuhTravelUpdatesViewModel, FragmentAuhTravelUpdatesBinding>() {
    override val layoutId = R.layout.fragment_auh_travel_updates
    override val viewModel: AuhTravelUpdatesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {
            // Events for which getContentIfNotHandled returns null are skipped. OPEN_WEB_VIEW does
            // nothing when mainActivity is null.
            val navigation = it.getContentIfNotHandled() ?: return@Observer
            when (navigation.direction) {

                AuhTravelUpdatesNavigation.Direction.NAVIGATE_UP ->
                    navigateBack()

                AuhTravelUpdatesNavigation.Direction.OPEN_WEB_VIEW -> {
                    mainActivity?.openWebView(navigation.title, navigation.url, false)
                }

                else -> {
                }
            }
        })
    }

}
