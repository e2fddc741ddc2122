/*
 * Gives fragments a shared base that inflates a view binding through the inflater passed to the
 * constructor and keeps it only while the view exists. onCreateView builds the binding, starts
 * getResourceKit in the view's coroutine scope and hooks the activity menu to the overridable menu
 * methods. onViewCreated then finds the NavController, calls initializeViews and attaches
 * buttonClickActions, in that order. onDestroyView runs clearState, drops the binding and cancels
 * leftover view coroutines, while helpers cover navigation animations, the keyboard, a progress
 * dialog and a payment page opened for a result.
 */
package com.ey.base

import com.ey.common.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBinding
import com.ey.adobe.AnalyticsDataProvider
import com.ey.common.extentions.StringExtensions.normalizeCountryCode
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class EyBaseFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB,
) : Fragment(), AnalyticsDataProvider {

    /**
     * Non-null only from onCreateView until onDestroyView; binding below throws
     * IllegalStateException outside that window.
     */
    private var _binding: VB? = null
    val binding: VB get() = _binding ?: throw IllegalStateException(
        "Not be accessed before onCreate or after onDestroy",
    )
    /**
     * Assigned in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    @Inject
    lateinit var resourceKit: ResourceKit

    @Inject
    lateinit var sharedPreferencesUtils: SharedPreferencesUtils

    /**
     * Registration has to happen while the fragment is being constructed, so this is a property
     * initializer. Only an OK result goes on, with the status the payment page put under
     * CHECKIN_PAYMENT_RSEULT_KEY (null when absent).
     */
    private val checkInPaymentActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1)
    )

    /**
     * Built once on first read and then cached, so resourceKit and sharedPreferencesUtils must
     * already be injected. The country is lowercased, so a stored "IN" gives a value ending in
     * "-in"; with no stored country nothing follows the hyphen.
     */
    val countryLocale by lazy {
        val lang = resourceKit.sharedPreferencesUtils.getLanguage().normalizeCountryCode(false)
        val country = sharedPreferencesUtils.getCountry()?.lowercase() ?: ""
        "$lang-$country"
    }

    /**
     * Read in onViewCreated after initializeViews, so overrides can use binding views as keys;
     * each view gets its action as its click listener.
     */
    open val buttonClickActions: Map<View, (View) -> Unit>
        get() = emptyMap()

    abstract fun initializeViews()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = bindingInflater(inflater)

        // Runs under the view lifecycle, so it stops when the view is destroyed; the isInitialized
        // check skips the call when injection has not happened rather than reading an unset
        // lateinit.
        viewLifecycleOwner.lifecycleScope.launch {
            if (this@EyBaseFragment::resourceKit.isInitialized) {
                getResourceKit(resourceKit)
            }
        }

        // Tied to viewLifecycleOwner with RESUMED, so the menu entries are shown only while the
        // view is resumed and the provider is removed once the view is destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

                    this@EyBaseFragment.onCreateMenu(menu, menuInflater)
                }

                override fun onPrepareMenu(menu: Menu) {
                }

                override fun onMenuItemSelected(menuItem: MenuItem) =
                    this@EyBaseFragment.onMenuItemSelected(menuItem)
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearState still sees a usable binding because _binding is set to null only after it
        // returns.
        clearState()
        _binding = null

        // Cancel child jobs
        viewLifecycleOwner.lifecycleScope.coroutineContext[Job]?.children?.forEach { child ->
            child.cancel()
        }
    }

    abstract suspend fun getResourceKit(resourceKit: ResourceKit)

    open fun clearState() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // findNavController throws IllegalStateException when the fragment is not hosted in a
        // navigation graph.
        navController = findNavController()
        initializeViews()
        buttonClickActions.forEach { (button, action) ->
            button.setOnClickListener(action)
        }
    }

    /**
     * Forward navigation slides the new screen in from the right and the old one out to the left;
     * going back reverses both.
     */
    fun getDefaultNavOptions(): NavOptions = navOptions {
        anim {
            enter = R.anim.slide_in_right
            exit = R.anim.slide_out_left
            popEnter = R.anim.slide_in_left
            popExit = R.anim.slide_out_right
        }
    }

    fun hideKeyboard() {
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to a new, unattached View when nothing in the activity has focus.
        val inputMethodManager: View = requireActivity().currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(inputMethodManager.windowToken, 0)
    }

    fun showProgressIndicator() {
        // Shows the dialog with a fixed "Loading..." text; hideProgressIndicator dismisses it
        // through the same utility.
        ProgressDialogUtil.showProgressWithMessage(requireContext(), "Loading...")
    }

    fun hideProgressIndicator() {
        ProgressDialogUtil.dismissProgress()
    }

    /**
     * Called by the menu provider registered with the hosting activity to fill the menu.
     */
    open fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // To be overriden by subclasses
    }

    /**
     * Called by the menu provider registered with the hosting activity when an item is selected.
     */
    open fun onMenuItemSelected(item: MenuItem): Boolean {
        // To be overriden by subclasses
        return false
    }

    fun launchCheckInPaymentActivity(
        url: String,
        activityClass: Class<out Activity>,
    ) {
        // The target activity receives the URL in the "WV_REQ_URL" extra, and its result is
        // delivered to the launcher registered at construction.
        val intent = Intent(requireContext(), activityClass).apply {
            putExtra("WV_REQ_URL", url)
        }
        checkInPaymentActivityLauncher.launch(intent)
    }

    /**
     * The default ignores the status; a call without an argument passes null.
     */
    open fun onCheckInPaymentStatusReceived(responseData: String? = null) {
        // To be overridden by subclasses
    }
}
