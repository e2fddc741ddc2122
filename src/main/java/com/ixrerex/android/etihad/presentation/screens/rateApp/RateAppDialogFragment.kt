/*
 * Shows a fixed-size star-rating dialog whose state lives in RateAppViewModel. Touches on the star
 * row go to the view model. It sends a rating through navigationEvent, which fills the five star
 * images. It sends a navigation value through directionEvents, which either closes the dialog or
 * closes it and opens the store page through MainActivity. Back key, cancel and dismiss all call
 * the view model's dismiss(). The companion keeps a launch counter in RateAppStorage and shows the
 * dialog.
 */
package com.ixrerex.android.etihad.presentation.screens.rateApp

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.ixrerex.android.etihad.presentation.screens.base.MainActivity
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.RateAppNavigation
import com.ixrerex.android.etihad.data.storage.RateAppStorage
import com.ixrerex.android.etihad.databinding.FragmentRateAppBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RateAppDialogFragment : DialogFragment() {

    var binding: FragmentRateAppBinding? = null
    private val viewModel: RateAppViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), R.style.RateAppDialogTheme) {
            override fun onBackPressed() {
                viewModel.dismiss()
            }
        }.apply {
            // Returning true consumes every back key event before the dialog itself handles it,
            // so the key up is routed to the view model here.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    viewModel.dismiss()
                }
                keyCode == KeyEvent.KEYCODE_BACK
            }

            // The transparent window background lets the layout's own shape show. Width and height
            // come from fixed dimension resources, not from the content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The attributes are assigned back so the window applies the new size.
            window?.attributes = window?.attributes?.apply {
                width = resources.getDimensionPixelSize(R.dimen.rate_app_width)
                height = resources.getDimensionPixelSize(R.dimen.rate_app_height)
            }
        }
    }

    /**
     * Cancelling, for example by touching outside the dialog, also reports to the view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment adds the root view to its dialog.
        binding = FragmentRateAppBinding.inflate(
            inflater,
            container,
            false
        )
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun getTheme(): Int {
        return R.style.RateAppDialogTheme
    }

    companion object : KoinComponent {

        /**
         * The storage is injected lazily from Koin and shared through the companion, so
         * incrementLaunchCount works without a dialog instance.
         */
        private val rateAppStorage by inject<RateAppStorage>()

        fun incrementLaunchCount() {
            // Once neverShowRateDialog is set, the counter stops growing.
            if (!rateAppStorage.neverShowRateDialog) {
                rateAppStorage.countToPromptDialog += 1
            }
        }

        fun show(fragmentManager: FragmentManager){
            RateAppDialogFragment().show(fragmentManager, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after the view is gone. Any later binding!! access would throw.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A rating of 3 turns stars 1 to 3 checked and 4 to 5 unchecked. A rating of 0 leaves all
        // five unchecked.
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer {event->
            event.getContentIfNotHandled()?.let {rating->
                binding!!.apply {
                    updateStarImage(ivRate1, rating > 0)
                    updateStarImage(ivRate2, rating > 1)
                    updateStarImage(ivRate3, rating > 2)
                    updateStarImage(ivRate4, rating > 3)
                    updateStarImage(ivRate5, rating > 4)
                }
            }
        })
        viewModel.directionEvents.observe(viewLifecycleOwner, Observer {event->
            event.getContentIfNotHandled()?.let {navigation->
                when(navigation){
                    RateAppNavigation.NAVIGATE_DISMISS -> {
                        dismiss()
                    }
                    RateAppNavigation.NAVIGATE_RATE_APP->{
                        dismiss()
                        (activity as? MainActivity)?.let { mainActivity ->
                            // Let the dialog close before leaving for the store
                            mainActivity.handler.removeCallbacksAndMessages(null)
                            // The store is opened 200 ms later on the activity handler. Removing
                            // every pending callback and message first means only this launch
                            // stays queued. If the host is not a MainActivity, nothing is opened.
                            mainActivity.handler.postDelayed({ mainActivity.openAppInStore() }, 200L)
                        }
                    }
                }
            }
        })
        // Returning true takes the whole touch stream. The raw event and the container width both
        // go to the view model, which works out the rating.
        binding!!.rateItemsContainer.setOnTouchListener { _: View, motionEvent: MotionEvent? ->
            viewModel.updateRating(motionEvent, binding!!.rateItemsContainer.width)
            true
        }
    }

    /**
     * Drawables are loaded with a null theme, so no theme attributes are resolved.
     */
    private fun updateStarImage(view: ImageView, enabled: Boolean){
        if (enabled){
            view.setImageDrawable(resources.getDrawable(R.drawable.ic_rate_star_checked, null))
        } else{
            view.setImageDrawable(resources.getDrawable(R.drawable.ic_rate_star_unchecked, null))
        }
    }
}
