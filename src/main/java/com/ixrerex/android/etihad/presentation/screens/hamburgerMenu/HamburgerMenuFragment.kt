/*
 * Shows a side menu as a vertical list of four sections, answers taps on its items, and carries
 * out navigation events coming from the view model. onViewCreated sets up the RecyclerView, fills
 * the adapter with a fixed list of section containers, and then refreshes the adapter. It also
 * observes the view model's directionEvents to handle logout, login, social links and closing the
 * menu. Last, it attaches a click listener that maps each MenuType to a screen, a dialog or an
 * in-app web page. Most of these paths call navigateBack before they open their target.
 */
package com.ixrerex.android.etihad.presentation.screens.hamburgerMenu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedExtraNavViewModel
import com.ixrerex.android.etihad.SharedExtraNavViewModel.NavEvent
import com.ixrerex.android.etihad.SharedExtraNavViewModel.NavEventType
import com.ixrerex.android.etihad.data.navigation.HamburgerMenuNavigation
import com.ixrerex.android.etihad.databinding.FragmentHamburgerMenuBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuContainer
import com.ixrerex.android.etihad.presentation.screens.hamburgerMenu.rvModels.RvModelHamburgerMenuItem
import com.ixrerex.android.etihad.presentation.screens.rateApp.RateAppDialogFragment
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Menu screen bound to fragment_hamburger_menu. Every action it triggers goes through
 * mainActivity, which is nullable, so an action does nothing when no activity is available.
 */
class HamburgerMenuFragment : BaseFragment<HamburgerMenuViewModel, FragmentHamburgerMenuBinding>() {
    override val layoutId: Int = R.layout.fragment_hamburger_menu
    override val viewModel: HamburgerMenuViewModel by viewModel()
    /**
     * Obtained through Koin's sharedViewModel, which scopes it to the hosting activity, so other
     * fragments of that activity can read the navigation events posted here.
     */
    private val sharedNavViewModel by sharedViewModel<SharedExtraNavViewModel>()
    /**
     * Assigned a new adapter each time onViewCreated runs, so each view gets its own adapter
     * instance.
     */
    private var adapter: RvAdapterHamburgerMenu by autoClearedValue()

    /**
     * Closes the menu and then asks the activity to show the given URL under the title string. If
     * mainActivity is null, only the back navigation happens.
     */
    private fun openWebPage(@StringRes titleId: Int, url: String) {
        navigateBack()
        mainActivity?.showWebPage(titleId, url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RvAdapterHamburgerMenu()
        // This local copy shadows the property, so the list setup and the listener below work on
        // this one instance without going back through the delegate.
        val adapter = adapter
        binding.menuList.adapter = adapter
        binding.menuList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val dayItemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.menuList.itemAnimator = DefaultItemAnimator()
        // The non-null assertion throws if the divider drawable cannot be loaded.
        dayItemDecor.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_10dp)!!)
        binding.menuList.addItemDecoration(dayItemDecor)
        // Local copy of the view model, used by the item labels and captured by the logout dialog
        // callback below.
        val viewModel = viewModel

        // Builds four containers: navigation, contact, language and legal. In every item the
        // second argument is true where an icon drawable is given and false where the icon is
        // null, as in the three legal items.
        adapter.menuItems = arrayListOf<RvModelBase>().apply {
            /*
             * Navigation section
             */
            add(
                RvModelHamburgerMenuContainer(
                    arrayListOf<RvModelHamburgerMenuItem>().apply {
                        add(
                            RvModelHamburgerMenuItem(
                                R.drawable.ic_menu_excess_baggage,
                                true,
                                viewModel.stringProvider.getString(R.string.menu_toolbar_title_baggage),
                                false,
                                MenuType.EXCESS_BAGGAGE
                            )
                        )
                        add(
                            RvModelHamburgerMenuItem(
                                R.drawable.ic_menu_way_finding,
                                true,
                                viewModel.stringProvider.getString(R.string.menu_toolbar_title_wayfinder),
                                true,
                                MenuType.WAY_FINDER
                            )
                        )
                    }
                )
            )
            /*
             * Contact section
             */
            add(
                RvModelHamburgerMenuContainer(
                    arrayListOf<RvModelHamburgerMenuItem>().apply {
                        add(
                            RvModelHamburgerMenuItem(
                                R.drawable.ic_menu_help,
                                true,
                                viewModel.stringProvider.getString(R.string.menu_toolbar_title_contact_us),
                                false,
                                MenuType.TALK_TO_US
                            )
                        )
                        add(
                            RvModelHamburgerMenuItem(
                                R.drawable.ic_menu_feedback,
                                true,
                                viewModel.stringProvider.getString(R.string.menu_toolbar_title_about),
                                false,
                                MenuType.ABOUT_US
                            )
                        )
                        add(
                            RvModelHamburgerMenuItem(
                                R.drawable.ic_menu_rate,
                                true,
                                viewModel.stringProvider.getString(R.string.menu_toolbar_title_rate_us),
                                false,
                                MenuType.RATE_US
                            )
                        )
                    }
                )
            )

            /*
            * Language section
            */
            add(
                RvModelHamburgerMenuContainer(
                    arrayListOf<RvModelHamburgerMenuItem>().apply {
                        add(
                            RvModelHamburgerMenuItem(
                                R.drawable.ic_menu_language,
                                true,
                                viewModel.stringProvider.getString(R.string.menu_toolbar_title_language),
                                true,
                                MenuType.LANGUAGE
                            )
                        )
                    }
                )
            )

            /*
             * Legal menu section
             */
            add(
                RvModelHamburgerMenuContainer(
                    arrayListOf<RvModelHamburgerMenuItem>().apply {
                        add(
                            RvModelHamburgerMenuItem(
                                null,
                                false,
                                viewModel.stringProvider.getString(R.string.menu_toolbar_title_faq),
                                false,
                                MenuType.FAQ
                            )
                        )
                        add(
                            RvModelHamburgerMenuItem(
                                null,
                                false,
                                viewModel.stringProvider.getString(R.string.menu_toolbar_title_terms_conditions),
                                false,
                                MenuType.TERMS_CONDITIONS
                            )
                        )
                        add(
                            RvModelHamburgerMenuItem(
                                null,
                                false,
                                viewModel.stringProvider.getString(R.string.menu_toolbar_title_privacy_policy),
                                true,
                                MenuType.PRIVACY_POLICY
                            )
                        )
                    }
                )
            )
        }
        // Forces a full redraw after the whole item list has been replaced.
        adapter.notifyDataSetChanged()

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. A null
        // result from getContentIfNotHandled skips the event.
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { navigation ->
                when (navigation.direction) {
                    HamburgerMenuNavigation.Direction.LOGOUT_SUCCESS -> {
                        // Restarts the activity from its own launch intent. Passing
                        // overridePendingTransition(0, 0) after both finish and startActivity
                        // suppresses the exit and enter animations. restartFlow then runs on the
                        // old activity object.
                        mainActivity?.let { activity ->
                            activity.finish()
                            activity.overridePendingTransition(0, 0)
                            activity.startActivity(activity.intent)
                            activity.overridePendingTransition(0, 0)
                            activity.restartFlow()
                        }
                    }
                    HamburgerMenuNavigation.Direction.CONFIRM_LOGOUT -> {
                        // viewModel.logout runs only from the dialog's confirm callback.
                        // Dismissing the dialog leaves the session as it is.
                        showConfirmDialog(R.string.alert_logout_confirmation_message) {
                            viewModel.logout()
                        }
                    }
                    // Closes the menu, posts a LOGIN event through the activity-scoped shared view
                    // model, and then switches the activity to the me destination.
                    HamburgerMenuNavigation.Direction.LOGIN -> {
                        navigateBack()
                        sharedNavViewModel.postNavEvent(
                            NavEvent(
                                NavEventType.LOGIN
                            )
                        )
                        mainActivity?.navigateTo(R.id.me)
                    }
                    HamburgerMenuNavigation.Direction.SOCIAL_CLICK -> {
                        val url = navigation.socialUrl
                        // Facebook links are opened in the Facebook app, falling back to the plain URL
                        if (url.contains("facebook")) {
                            try {
                                val openAppIntent =
                                    Intent(Intent.ACTION_VIEW)
                                openAppIntent.data =
                                    Uri.parse("fb://facewebmodal/f?href=$url")
                                startActivity(openAppIntent)
                            } catch (e: ActivityNotFoundException) {
                                val openAppIntent =
                                    Intent(Intent.ACTION_VIEW)
                                openAppIntent.data =
                                    Uri.parse(url)
                                startActivity(openAppIntent)
                            }
                        } else {
                            // Every non-Facebook link goes straight to an ACTION_VIEW intent for
                            // its URL.
                            val openAppIntent = Intent(Intent.ACTION_VIEW)
                            openAppIntent.data =
                                Uri.parse(url)
                            startActivity(openAppIntent)
                        }
                    }
                    HamburgerMenuNavigation.Direction.NAVIGATE_UP -> {
                        navigateBack()
                    }
                }
            }
        })
        // Reacts to a tapped item's MenuType. Each branch first leaves the menu, either directly
        // or through openWebPage, and then opens its target.
        adapter.menuClickListener = { it ->
            when (it) {
                MenuType.ABOUT_US -> {
                    navigateBack()
                    // Navigates through the activity's navController, not this fragment's, after
                    // the menu has been popped.
                    mainActivity?.navController?.navigate(R.id.action_open_about)
                }
                MenuType.EXCESS_BAGGAGE -> {
                    openWebPage(
                        R.string.menu_toolbar_title_baggage,
                        "https://airline.example" + stringProvider.getString(R.string.excess_baggage_endpoint)
                    )
                }
                MenuType.WAY_FINDER -> {
                    // Unlike the other web items, this one takes the whole URL from the resource
                    // and adds no host prefix.
                    openWebPage(
                        R.string.menu_toolbar_title_wayfinder,
                        stringProvider.getString(R.string.abu_dhabi_airport_endpoint)
                    )
                }
                MenuType.LANGUAGE -> {
                    navigateBack()
                    mainActivity?.navController?.navigate(R.id.action_open_language_picker)
                }
                MenuType.TALK_TO_US -> {
                    openWebPage(
                        R.string.menu_toolbar_title_contact_us,
                        "https://airline.example" + stringProvider.getString(R.string.contact_us_endpoint)
                    )
                }
                // Passes the preferences screen a clickSource argument taken from
                // AnalyticsTask.ClickSource.MANAGE_PREFERENCES.
                MenuType.PREFERENCE_PAGE -> {
                    navigateBack()
                    mainActivity?.navController?.navigate(
                        R.id.action_open_preferences,
                        bundleOf(
                            "clickSource" to AnalyticsTask.ClickSource.MANAGE_PREFERENCES.value
                        )
                    )
                }
                MenuType.FAQ -> {
                    // The FAQ, terms and privacy branches build their URLs the same way as the
                    // baggage item: the host plus an endpoint string resource.
                    openWebPage(
                        R.string.menu_toolbar_title_faq,
                        "https://airline.example" + stringProvider.getString(R.string.faq_endpoint)
                    )
                }
                MenuType.TERMS_CONDITIONS -> {
                    openWebPage(
                        R.string.menu_toolbar_title_terms_conditions,
                        "https://airline.example" + stringProvider.getString(R.string.terms_conditions_endpoint)
                    )
                }
                MenuType.PRIVACY_POLICY -> {
                    openWebPage(
                        R.string.menu_toolbar_title_privacy_policy,
                        "https://airline.example" + stringProvider.getString(R.string.privacy_policy_endpoint)
                    )
                }
                MenuType.RATE_US -> {
                    navigateBack()
                    mainActivity?.let {
                        // The dialog is shown on the activity's supportFragmentManager, not on
                        // this fragment's child manager, so it does not depend on the menu
                        // fragment that navigateBack has just left.
                        RateAppDialogFragment.show(
                            it.supportFragmentManager
                        )
                    }
                }
            }
        }
    }
}
