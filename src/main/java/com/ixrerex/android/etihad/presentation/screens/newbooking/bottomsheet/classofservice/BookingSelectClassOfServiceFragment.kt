/*
 * Shows a bottom sheet for picking a cabin class and sends the pick back through a view model
 * shared with the host activity. newInstance puts the request id and current class into the
 * arguments. onViewCreated copies them into the sheet's own view model so the matching marker
 * shows, then listens on its classOfServiceEvent. When that event yields a holder not handled
 * before, the sheet wraps it in a new Event, writes it to the shared classOfService and dismisses
 * itself.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking.bottomsheet.classofservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.SharedViewModel
import com.ixrerex.android.etihad.databinding.FragmentBookingSelectClassOfSerciceBinding
import com.ixrerex.android.etihad.freamwork.common.Event
import com.ixrerex.android.etihad.presentation.screens.newbooking.ClassOfServiceType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingSelectClassOfServiceFragment : BottomSheetDialogFragment() {

    private val viewModel: BookingSelectClassOfServiceViewModel by viewModel()
    private val sharedViewModel: SharedViewModel by sharedViewModel()
    /**
     * Holds the binding only between onCreateView and onDestroyView, because the fragment can
     * outlive its view.
     */
    private var binding: FragmentBookingSelectClassOfSerciceBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentBookingSelectClassOfSerciceBinding>(
            inflater,
            R.layout.fragment_booking_select_class_of_sercice,
            container,
            false
        )
            .apply {
                viewModel = this@BookingSelectClassOfServiceFragment.viewModel
                // Using the view's lifecycle lets layout bindings to LiveData update while the
                // view exists and stop when it is destroyed.
                lifecycleOwner = viewLifecycleOwner

            }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy so it is not kept alive by the
        // fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            viewModel.requestId = it.getString("ARG_REQUEST_ID")
            // The cast relies on the bundle holding a ClassOfServiceType under this key, which
            // newInstance always writes; for example, BUSINESS here makes only the business marker
            // visible.
            viewModel.setClassOfService(it.getSerializable("ARG_SELECTED_CLASS_OF_SERVICE_TYPE") as ClassOfServiceType)
        }
        viewModel.classOfServiceEvent.observe(viewLifecycleOwner, Observer {
            val classOfService = it.getContentIfNotHandled()

            // A null result means the event was already consumed, for example when the observer
            // re-attaches after a configuration change, so nothing is forwarded and the sheet
            // stays open.
            if (classOfService != null) {
                sharedViewModel.classOfService.value = Event(classOfService)
                dismiss()
            }
        })
    }

    companion object {

        /**
         * Both keys written here must match the ones read in onViewCreated.
         */
        fun newInstance(requestId: String, classOfServiceType: ClassOfServiceType): BookingSelectClassOfServiceFragment =
            BookingSelectClassOfServiceFragment().apply {

                arguments = Bundle().apply {
                    putString("ARG_REQUEST_ID", requestId)
                    putSerializable("ARG_SELECTED_CLASS_OF_SERVICE_TYPE", classOfServiceType)
                }
            }
    }

}
