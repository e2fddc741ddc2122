/*
 * Shows a bottom sheet for choosing adult, child and infant counts. newInstance puts the request
 * id and starting counts into the arguments, and onViewCreated copies them into the screen's view
 * model. When that view model emits a selection, the fragment passes it to the view model shared
 * with the host activity and closes.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.passengers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.databinding.FragmentBookingSelectPassengersBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingSelectPassengersFragment : BottomSheetDialogFragment() {

    private val viewModel: BookingSelectPassengersViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by sharedViewModel()

    /**
     * Non-null only while the view exists; the !! uses in onCreateView rely on it having just been
     * assigned.
     */
    var binding: FragmentBookingSelectPassengersBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookingSelectPassengersBinding.inflate(inflater, container, false)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the view model keeps its defaults of one adult and no children or
        // infants; a missing count key reads as 0.
        arguments?.apply {
            viewModel.requestId = getString(ARG_REQUEST_ID)
            viewModel.adultCount.set(getInt(ARG_SELECTED_PAX_ADULT))
            viewModel.childCount.set(getInt(ARG_SELECTED_PAX_CHILD))
            viewModel.infantCount.set(getInt(ARG_SELECTED_PAX_INFANT))
            // Setting the counts directly does not refresh the button flags, so this recomputes
            // them; for example, arguments with 2 adults enable the adult decrease button.
            viewModel.updateButtonStates()
        }

        viewModel.passengerSelection.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // Rewrapped in a new Event for the shared view model's observers before the sheet
                // closes.
                sharedViewModel.passenger.value = Event(it)
                dismiss()
            }
        })
    }

    companion object {

        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"
        private const val ARG_SELECTED_PAX_ADULT = "ARG_SELECTED_PAX_ADULT"
        private const val ARG_SELECTED_PAX_CHILD = "ARG_SELECTED_PAX_CHILD"
        private const val ARG_SELECTED_PAX_INFANT = "ARG_SELECTED_PAX_INFANT"

        fun newInstance(requestId: String, adult: Int, child: Int, infant: Int): BookingSelectPassengersFragment =
            BookingSelectPassengersFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_REQUEST_ID, requestId)
                    putInt(ARG_SELECTED_PAX_ADULT, adult)
                    putInt(ARG_SELECTED_PAX_CHILD, child)
                    putInt(ARG_SELECTED_PAX_INFANT, infant)
                }
            }
    }
}
