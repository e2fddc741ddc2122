/*
 * Base for bottom sheet dialogs that inflate a subclass-supplied view binding, open expanded at
 * full screen height, and attach click handlers from a map. onCreateView inflates the binding.
 * onViewCreated then takes the nav controller, calls initializeViews, attaches click actions and
 * launches a coroutine that passes the injected ResourceKit to the subclass. onDestroyView clears
 * the binding, so binding throws outside that window. Helpers show and hide a progress dialog,
 * hide the keyboard and set dp margins.
 */
package com.ey.base

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.ey.adobe.AnalyticsDataProvider
import com.ey.common.R
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.resources.ProgressDialogUtil
import com.ey.resources.ResourceKit
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class EyBaseBottomDialogFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : BottomSheetDialogFragment(), AnalyticsDataProvider {

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var _binding: VB? = null
    val binding get() = _binding ?: throw IllegalStateException(
        "Not be accessed before onCreate or after onDestroy"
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

    override fun getTheme(): Int {
        return R.style.EyBottomSheetDialogTheme
    }

    /**
     * Uses its own style here instead of the one getTheme returns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.EyBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater.invoke(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = findNavController()
        // Runs before click wiring, so getButtonClickActions can refer to views prepared here.
        initializeViews()
        setClickActions()

        // Hand the injected resources to the subclass once available
        viewLifecycleOwner.lifecycleScope.launch {
            // If injection has not happened, getResourceKit is skipped instead of throwing.
            if (::resourceKit.isInitialized) {
                getResourceKit(resourceKit)
            }
        }

        // The casts assume the sheet sits in the dialog's CoordinatorLayout and throw
        // ClassCastException otherwise.
        val container = requireView().parent as View
        val containerParams = container.layoutParams as CoordinatorLayout.LayoutParams
        // Styling bottom sheet according requirement
        val behavior = containerParams.behavior as BottomSheetBehavior<*>
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = true
        // With skipCollapsed, dragging down hides the sheet instead of stopping at the peek
        // height.
        behavior.skipCollapsed = true
        val dialog = this.dialog as BottomSheetDialog
        // The sheet view is looked up once the dialog shows, and MATCH_PARENT stretches it to the
        // full height.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val params = bottomSheet?.layoutParams
            params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet?.layoutParams = params
        }
    }

    /**
     * Converts dp to pixels with system display metrics, e.g. 6 at density 2.0 gives 12f.
     */
    fun Number.toPx() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    )

    /**
     * The default empty map attaches no listeners, and subclasses pair each view with its handler.
     */
    open fun getButtonClickActions(): Map<View, (View) -> Unit> {
        return emptyMap()
    }

    abstract fun initializeViews()

    /**
     * Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
     */
    abstract suspend fun getResourceKit(resourceKit: ResourceKit)

    private fun setClickActions() {
        getButtonClickActions().forEach { (button, action) ->
            button.setOnClickListener {
                action(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so destroyed views are not kept alive.
        _binding = null
    }

    fun showProgressIndicator() {
        ProgressDialogUtil.showProgressWithMessage(requireContext(), "Loading...")
    }

    fun hideProgressIndicator() {
        ProgressDialogUtil.dismissProgress()
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 sets no extra hide conditions, and the window token ties the request to the
        // view's window.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun addDialogMargin(view: View) {
        val margin = 6
        // Cast to LayoutParams
        val params = view.layoutParams as FrameLayout.LayoutParams

        // Add a 10dp top margin and 6dp left and right margins
        params.topMargin = 10.toPx().toInt()
        // toInt truncates, so 6dp at density 1.5 gives 9px, and the cast above throws unless the
        // parent uses FrameLayout params.
        params.rightMargin = margin.toPx().toInt()
        params.leftMargin = margin.toPx().toInt()

        // Set the updated LayoutParams to the view
        view.layoutParams = params
    }
}
