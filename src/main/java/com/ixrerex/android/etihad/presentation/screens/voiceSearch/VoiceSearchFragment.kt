/*
 * Shows a bottom sheet that hands a string from its arguments to the voice search view model and
 * reacts to the itinerary results that model publishes. newInstance stores the string under
 * "ARG_REQUEST_ID", and onViewCreated copies it into recognizedText before observing itinerary. An
 * Error result only cancels the sheet. A BookFlightResult cancels it and, when the host is
 * MainActivity, posts the result to the activity-scoped shared view model and navigates to the
 * booking destination. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixrerex.android.etihad.presentation.screens.voiceSearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrerex.android.etihad.presentation.screens.base.MainActivity
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.databinding.FragmentVoiceSearchBinding
import com.ixrerex.android.etihad.freamwork.analytics.AnalyticsTask
import com.ixrerex.android.etihad.freamwork.common.Event
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VoiceSearchFragment : BottomSheetDialogFragment() {
    /**
     * Null outside the view lifecycle, so code that reads it after onDestroyView gets null.
     */
    var binding: FragmentVoiceSearchBinding? = null
    private val viewModel: VoiceSearchViewModel by inject()
    /**
     * Scoped to the activity, so the booking screen reached by navigateTo can read voiceBookFlight
     * after this sheet is gone.
     */
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    companion object {
        fun newInstance(requestId: String): VoiceSearchFragment {
            return VoiceSearchFragment().apply {
                arguments = bundleOf("ARG_REQUEST_ID" to requestId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVoiceSearchBinding.inflate(inflater, container, false)
        binding!!.let {
            // Lets the layout's LiveData expressions update only while the view is alive.
            it.lifecycleOwner = viewLifecycleOwner
            // 17 is the generated binding variable id of the view model
            it.setVariable(17, viewModel)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        val analyticsTask: AnalyticsTask = AnalyticsTask.Builder().apply {
            setPageType(AnalyticsTask.PageType.APP)
            setFlowType(AnalyticsTask.FlowType.BOOKING)
        }.build()
        // Runs on every resume, so the state is recorded again each time the sheet comes back to
        // the foreground.
        analyticsTask.trackState(AnalyticsTask.State.VOICE_SEARCH_BOTTOM_SHEET)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // getString yields null if the key is absent; with no arguments at all, recognizedText
            // is left unchanged.
            viewModel.recognizedText = it.getString("ARG_REQUEST_ID")
        }
        // The container is found only once the dialog is shown; making its background transparent
        // lets the layout's own background show through.
        dialog?.setOnShowListener {
            val parentLayout = (it as BottomSheetDialog)
                .findViewById<FrameLayout>(com.ixrerex.android.etihad.R.id.design_bottom_sheet)
            // Customize the background of the bottomsheet
            parentLayout?.setBackgroundResource(android.R.color.transparent)
        }
        dialog?.setOnCancelListener { }
        with(viewModel) {
            itinerary.observe(viewLifecycleOwner, Observer {
                val event = it as Event<VoiceResult>
                // Acts only when getContentIfNotHandled returns non-null content; a null result
                // does nothing.
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        is VoiceResult.Error -> {
                            dialog?.run {
                                cancel()
                            }
                        }
                        is VoiceResult.BookFlightResult -> {
                            dialog?.run {
                                cancel()
                            }
                            activity?.let { activity ->
                                if (activity is MainActivity) {
                                    // Wraps the result in a new Event and posts it before
                                    // navigating, so the value is queued for the booking screen's
                                    // observer.
                                    sharedViewModel.voiceBookFlight.postValue(Event(it))
                                    activity.navigateTo(R.id.book)
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
