/*
 * Hosts the priority access pager by handing the view model's image, title and body lists to a
 * PriorityAccessAdapter. It also watches the view model's navigation events and goes back when it
 * receives NAVIGATE_UP.
 */
package com.ixrerex.android.etihad.presentation.screens.priorityaccess

import android.os.Bundle
import android.view.View
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.databinding.FragmentPriorityAccessBinding
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PriorityAccessFragment :
    BaseFragment<PriorityAccessViewModel, FragmentPriorityAccessBinding>() {
    override val layoutId: Int = R.layout.fragment_priority_access

    override val viewModel: PriorityAccessViewModel by viewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.directionEvents.observe(viewLifecycleOwner) {
            // Any other value, or an event that has already been consumed, falls through to the
            // empty branch.
            when (it.getContentIfNotHandled()) {
                BackNavigation.NAVIGATE_UP -> navigateBack()
                else -> {}
            }
        }
        binding.pager.adapter =
            PriorityAccessAdapter(viewModel.images, viewModel.titles, viewModel.bodies)
        // With the limit equal to the page count (three here), every page stays inflated, so
        // swiping never rebuilds one.
        binding.pager.offscreenPageLimit = viewModel.images.size
    }
}
