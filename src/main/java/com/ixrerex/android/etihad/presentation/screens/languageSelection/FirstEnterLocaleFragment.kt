/*
 * Shows a bottom sheet for choosing the app language on first launch and applies the choice when
 * the sheet closes. When the view is created, it turns the view model's language codes into
 * dropdown items and posts them to `localeOptions`. Its own observer on `localeOptions` then fills
 * the dropdown, and item clicks write `selectedLanguage` back to the view model. Navigation events
 * from the view model route to `finishWithLocale`, which applies a locale on `MainActivity` and
 * cancels the dialog. The binding is non-null only between `onCreateView` and `onDestroyView`.
 */
package com.ixrerex.android.etihad.presentation.screens.languageSelection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrerex.android.etihad.presentation.screens.base.MainActivity
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.FirstEnterLocaleNavigation
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.databinding.FragmentFirstEnterLocaleBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FirstEnterLocaleFragment : BottomSheetDialogFragment() {
    private val viewModel by viewModel<FirstEnterLocaleViewModel>()
    private val appStorage: AppPersistedStorage by inject()
    private var binding: FragmentFirstEnterLocaleBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentFirstEnterLocaleBinding.inflate(inflater, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Generated binding variable id of the layout's view model
        binding!!.setVariable(17, viewModel)
        // The window is resized once the dialog is shown so the sheet fills the whole screen.
        dialog?.setOnShowListener {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the binding stops it from holding the destroyed view hierarchy while the
        // fragment itself lives on.
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Tracks the bottom-sheet state on every resume, so returning to the sheet records it
        // again.
        AnalyticsTask.Builder().apply {
            setPageType(AnalyticsTask.PageType.APP)
            setFlowType(AnalyticsTask.FlowType.HOME)
        }.build()
            .trackState(AnalyticsTask.State.FIRST_ENTER_LOCALE_BOTTOM_SHEET)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        val options = ArrayList<ArrayAdapterLanguageSpin.Item>()
        // Each code is looked up in `localesStorage` to get a display name and locale. An item is
        // marked selected when its locale equals the view model's current selection. An empty code
        // list gives an empty range and no options.
        for (i in 0.. viewModel. languageCodes.size -1){
            options.add(
                ArrayAdapterLanguageSpin.Item(
                    viewModel.localesStorage.findLocaleItem(viewModel.languageCodes[i]).localizedName,
                    viewModel.localesStorage.findLocaleItem(viewModel.languageCodes[i]).locale,
                    viewModel.selectedLanguage==viewModel.localesStorage.findLocaleItem(viewModel.languageCodes[i]).locale                )
            )
        }
        // The observer is registered below, but it still receives the latest posted value once it
        // is active. The `Event` wrapper makes sure the list is consumed only once.
        viewModel.localeOptions.postValue(Event(options))
        viewModel.directionEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    // Close and skip both keep the stored locale, so the user's dropdown pick is
                    // dropped.
                    FirstEnterLocaleNavigation.CLOSE_LANGUAGE_BOTTOM_SHEET -> finishWithLocale(
                        appStorage.locale
                    )
                    FirstEnterLocaleNavigation.SKIP_LANGUAGE_BOTTOM_SHEET -> finishWithLocale(
                        appStorage.locale
                    )
                    // Only confirm applies the locale picked in the dropdown, or the one
                    // preselected in the view model.
                    FirstEnterLocaleNavigation.CONFIRM_LANGUAGE_BOTTOM_SHEET -> finishWithLocale(
                        viewModel.selectedLanguage
                    )
                    else -> {}
                }
            }
        }
        viewModel.localeOptions.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { options ->
                val languagesAdapter = ArrayAdapterLanguageSpin(binding!!.root.context, R.layout.item_expose_lenguage_menu, options)
                binding!!.languageDropdown.setAdapter(languagesAdapter)
                // With no key listener the field cannot be typed into and acts only as a picker.
                binding!!.languageDropdown.keyListener = null
                // The hint shows the preselected language. It becomes null if no item is marked
                // selected.
                binding!!.languageDropdown.hint = languagesAdapter.items.find { it.selected }?.localizedName
                // `item` is the clicked position, which indexes the adapter's item list.
                binding!!.languageDropdown.setOnItemClickListener { _, _, item, _ ->
                    val option = languagesAdapter.items[item]
                     viewModel.selectedLanguage = option.locale
                }
            }
        }
    }

    /**
     * If the host is not a `MainActivity`, no locale is applied, but the dialog is still
     * cancelled.
     */
    private fun finishWithLocale(locale: String) {
        (activity as? MainActivity)?.applyLocale(locale)
        dialog?.cancel()
    }

    companion object

}
