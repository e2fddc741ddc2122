/*
 * Fragment inflated through FragmentManageBinding, whose view setup and resource kit hooks from
 * EyBaseFragment are overridden with empty bodies.
 */
package com.ixrerex.android.etihad.presentation.ui.home.fragment

import com.ey.base.EyBaseFragment
import com.ey.resources.ResourceKit
import com.ixrerex.android.etihad.databinding.FragmentManageBinding

class ManageFragment : EyBaseFragment<FragmentManageBinding>(FragmentManageBinding::inflate) {
    override fun initializeViews() {

    }

    override suspend fun getResourceKit(kit: ResourceKit) {

    }

}
