/*
 * Shows the language list and handles picks. The rows posted by the view model replace the
 * adapter's items. A tapped code goes back when it equals the persisted locale, sets the view
 * model's no-internet flag when offline, and otherwise tracks an analytics action and asks the
 * main activity to change language. Back navigation arrives as BackNavigation events, and only
 * NAVIGATE_UP is acted on.
 */
package com.ixrerex.android.etihad.presentation.screens.languagePicker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.BackNavigation
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.databinding.FragmentLanguagePickerBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.freamwork.utils.autoClearedValue
import com.ixrerex.android.etihad.freamwork.utils.NetworkAvailabilityHelper
import com.ixrerex.android.etihad.presentation.screens.base.BaseFragment
import com.ixrerex.android.etihad.presentation.views.sharedRvItems.RvModelBase
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen listing the available languages and switching the app to the selected one.
 */
class LanguagePickerFragment : BaseFragment<LanguagePickerViewModel, FragmentLanguagePickerBinding>() {

    /**
     * The fragment observes the view model's direction events and the language list on the
     * view's lifecycle.
     */
    override val layoutId = R.layout.fragment_language_picker
    override val viewModel: LanguagePickerViewModel by viewModel()
    /**
     * Both are injected lazily through Koin, so they are first resolved when a language row is
     * tapped.
     */
    private val persistedStorageLazy by inject<AppPersistedStorage>()
    private val networkHelperLazy by inject<NetworkAvailabilityHelper>()

    var adapter: RvAdapterLanguagePicker by autoClearedValue()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.directionEvents.observe(viewLifecycleOwner, Observer<Event<BackNavigation>> { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    BackNavigation.NAVIGATE_UP -> navigateBack()
                    else -> Unit
                }
            }
        })

        // This runs on every view creation, so coming back to this screen reloads the list.
        viewModel.fetchLanguages()

        // Each delivery replaces the whole list and redraws all rows through notifyDataSetChanged.
        val languagesObserver = Observer<Event<ArrayList<RvModelBase>>> {
            it.getContentIfNotHandled()?.let { items ->
                adapter.items = items
                adapter.notifyDataSetChanged()
            }
        }
        // The observer uses adapter, which is only assigned below. This works because LiveData
        // delivers to viewLifecycleOwner only once it is started, and that happens after
        // onViewCreated returns.
        viewModel.languagesLiveData.observe(viewLifecycleOwner, languagesObserver)
        adapter = RvAdapterLanguagePicker().also {
            binding.languageList.adapter = it
            binding.languageList.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.languageList.itemAnimator = DefaultItemAnimator()
            it.onLanguageSelected = { code ->
                if (persistedStorageLazy.locale != code) {
                    if (networkHelperLazy.isNetworkAvailable()) {
                        AnalyticsTask.Builder().apply {
                            setPageType(AnalyticsTask.PageType.APP)
                            setFlowType(AnalyticsTask.FlowType.HOME)
                        }.build()
                            .trackAction(AnalyticsTask.Action.LANGUAGE_PICKER_ACTION)
                        // mainActivity is nullable. Without a main activity the switch is skipped,
                        // even though the analytics action has already been tracked.
                        mainActivity?.changeLanguage(code)
                    } else {
                        // When offline nothing is tracked or changed, and the screen stays open
                        // with only the flag raised.
                        viewModel.noInternetVisible.set(true)
                    }
                } else {
                    navigateBack()
                }
            }
        }
    }
}
