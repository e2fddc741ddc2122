/*
 * Shows the profile tab as a RecyclerView list and routes the view model's navigation events to
 * drawers, login, registration, notifications or back navigation. Lifecycle callbacks split the
 * work: onViewCreated wires the list, observers and info-click handler and starts collecting
 * fetchDetails; onStart sends two analytics events; onResume may redirect a guest to PIN
 * verification. Login can be triggered either by the view model's SIGN_IN direction or by a LOGIN
 * event on the activity-shared SharedExtraNavViewModel, and both paths go through navigateToLogin.
 */
package com.ixrerex.android.etihad.presentation.screens.profile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.MeDirections
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedExtraNavViewModel
import com.ixrerex.android.etihad.data.navigation.ProfileNavigation
import com.ixrerex.android.etihad.databinding.FragmentProfileBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.common.JOIN_URL
import com.ixrerex.android.etihad.presentation.screens.base.TargetingAnalyticsBaseViewModel.AnalyticsModel
import com.ixrerex.android.etihad.presentation.screens.base.entryPoint.EntryPointBaseFragment
import com.ixrerex.android.etihad.presentation.screens.pin.PinCodeFragment
import observers.ConsentsResultObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment :
    EntryPointBaseFragment<ProfileViewModel, FragmentProfileBinding>() {

    override val layoutId = R.layout.fragment_profile

    override val viewModel: ProfileViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives each view and is reattached in
     * onViewCreated.
     */
    val adapter: RvAdapterProfile by lazy {
        RvAdapterProfile()
    }

    private val sharedNavViewModel: SharedExtraNavViewModel by sharedViewModel()

    /**
     * Also kept across view recreations; a LinearLayoutManager can only be attached to one
     * RecyclerView at a time, which is why onDestroyView detaches it.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onDestroyView() {
        // Clearing the adapter and layout manager before the view goes away lets the lazily kept
        // instances be reattached to the next view's RecyclerView and stops them holding the old
        // one.
        binding.rv.adapter = null
        binding.rv.layoutManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.persistedStorage.isGuestLoggedIn()) {
            // Ask for the PIN once, only while the profile tab is the current destination
            if (!PinCodeFragment.pinSucceeded &&
                !PinCodeFragment.successNavigated &&
                mainActivity?.isCurrentDestination(R.id.me) == true
            ) {
                // Setting the flag before navigating means later resumes skip this block, so the
                // PIN screen is pushed at most once while the flags stay unchanged.
                PinCodeFragment.successNavigated = true
                findNavController().navigate(MeDirections.ActionToPinCodeFragment(isVerifyPinMode = true))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val analyticsMetaMap = logProfileEvent()
        // Copied before login_status is added: the content-view event carries guest_logged_in but
        // not login_status, and select_item carries login_status but not guest_logged_in.
        val contentViewMetaMap = Bundle(analyticsMetaMap)
        contentViewMetaMap.putString(
            "guest_logged_in",
            viewModel.loggedInState
        )
        viewModel.analyticsEvents.value = Event(AnalyticsModel("fb_mobile_content_view", contentViewMetaMap))
        analyticsMetaMap.putString(
            "login_status",
            viewModel.loggedInState
        )
        viewModel.trackingEvents.value = Event(AnalyticsModel("select_item", analyticsMetaMap))
    }

    private fun logProfileEvent(): Bundle {
        // Copies the view model's bundle so the added content_type and content_name keys do not
        // change the view model's own bundle.
        val parameters = Bundle(viewModel.buildAnalyticsBundle()).apply {
            putString("content_type", "profile")
            putString("content_name", "home")
        }
        return parameters
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        binding.rv.itemAnimator = DefaultItemAnimator()
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_10dp)!!
        dividerItemDecoration.setDrawable(dividerDrawable)
        binding.rv.addItemDecoration(dividerItemDecoration)

        // getContentIfNotHandled can yield null, which the null branch ignores; every
        // ProfileNavigation value listed here has its own branch.
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {
            when (it.getContentIfNotHandled()) {
                ProfileNavigation.OPEN_NAV_DRAWER -> {
                    navigate(ActionOnlyNavDirections(R.id.action_to_nav_graph_hamburger_menu))
                }
                // Tracks the register action with logged-in set to false, then opens the join page
                // inside the activity's web view.
                ProfileNavigation.REGISTER -> {
                    AnalyticsTask.Builder().apply {
                        pageType = AnalyticsTask.PageType.WEB
                        flowType = AnalyticsTask.FlowType.PROFILE
                        setLoggedIn(false)
                    }.build().trackAction(AnalyticsTask.Action.REGISTER_ACTION)
                    mainActivity?.openWebPage(R.string.profile_button_register, JOIN_URL)
                }
                ProfileNavigation.SIGN_IN -> {
                    navigateToLogin()
                }
                ProfileNavigation.NAVIGATE_UP -> {
                    navigateBack()
                }
                ProfileNavigation.OPEN_NOTIFICATION_CENTER ->
                    navigate(ActionOnlyNavDirections(R.id.action_to_nav_graph_notification_menu))
                null -> {}
            }
        })
        sharedNavViewModel.navEvents.observe(viewLifecycleOwner, {
            // peekContent checks the type without consuming, so only LOGIN events are taken and
            // other event types are left for other observers.
            if (it.peekContent().type == SharedExtraNavViewModel.NavEventType.LOGIN) {
                it.getContentIfNotHandled()?.run { navigateToLogin() }
            }
        })

        adapter.infoClickListener = { title, infoUrl ->
            mainActivity?.let {
                val currentLang = viewModel.persistedStorage.getUserLanguage()
                // Arabic users get the Arabic version of the info page
                val url = if (currentLang == "ar") {
                    val arabicUrl: String = infoUrl.replace("/en/", "/ar/")
                        .replace("/en-ae/", "/ar-ae/")
                    arabicUrl
                } else {
                    infoUrl
                }
                it.showPrivilegesInfoDialog(
                    title,
                    url
                )
            }
        }

        // Collected through viewLifecycleOwner, so the result stream stops with the view and is
        // collected again each time the view is recreated.
        viewModel.fetchDetails()
            .asLiveData()
            .observe(viewLifecycleOwner, ConsentsResultObserver(this))
    }

    /**
     * Shared by the SIGN_IN direction and the shared LOGIN event, so both record the same
     * PROFILE_LOGIN analytics before navigating.
     */
    private fun navigateToLogin() {
        AnalyticsTask.Builder().apply {
            pageType = AnalyticsTask.PageType.APP
            flowType = AnalyticsTask.FlowType.PROFILE
            linkName = AnalyticsTask.LinkName.PROFILE_LOGIN
            linkPage = AnalyticsTask.LinkPage.PROFILE
            linkClick = "1"
        }.build().trackAction(AnalyticsTask.Action.PROFILE_LOGIN)
        findNavController().navigate(ActionOnlyNavDirections(R.id.action_nav_profile_to_nav_login))
    }
}
