/*
 * Bottom sheet that offers exchange and cancel/refund actions for one booking. onCreateView loads
 * the booking from the "PNR_ID" argument, sets the view model's eligibility flags and builds both
 * web URLs. When the view model posts OPEN_WEB_VIEW, the sheet dismisses itself and asks
 * MainActivity to open the URL.
 */
package com.ixrerex.android.etihad.presentation.screens.mytrips.bottomSheet

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrerex.android.etihad.BR
import com.ixrerex.android.etihad.BuildConfig
import com.ixrerex.android.etihad.presentation.screens.base.MainActivity
import com.ixrerex.android.etihad.data.navigation.TripOptionsNavigation.Direction.OPEN_WEB_VIEW
import com.ixrerex.android.etihad.databinding.FragmentTripOptionsBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class TripOptionsFragment : BottomSheetDialogFragment() {

    companion object

    val viewModel: TripOptionsViewModel by viewModel()
    private var _binding: FragmentTripOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; at any other time the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTripOptionsBinding.inflate(inflater, container, false)
        binding.run {
            setVariable(BR.viewModel, viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // set booking rights and urls
        viewModel.apply {
            val pnrId = arguments?.getString("PNR_ID") ?: ""
            val itinerary = itineraryRepository.findLocalItinerary(pnrId)

            // set booking rights
            canExchange.set(itinerary?.businessRules?.eligibleForExchange ?: false)
            canCancel.set(itinerary?.businessRules?.eligibleForRefund ?: false)
            // Managing needs both rights, so one eligible action alone leaves this false.
            canManage.set(canExchange.get() && canCancel.get())

            val params = StringBuilder().apply {
                append("pnr=${itinerary?.pnr}")
                append("&lastName=")
                append(Uri.encode(itinerary?.passengers?.first()?.lastName))
                append("&source=amobile")
                // Only the stored locale "ar" gives ar-AE. Any other value, including null, gives
                // en-GB.
                append(if (appPersistedStorage.locale == "ar") "&locale=ar-AE" else "&locale=en-GB")
            }

            // The exchange and cancel URLs share the same query string and differ only in the
            // route before it.
            exchangeBookingPath = StringBuilder("${BuildConfig.DX_DEEPLINK_URL}/#/exchange?")
                .append(params)

            cancelRefundPath = StringBuilder("${BuildConfig.DX_DEEPLINK_URL}/#/cancel?")
                .append(params)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.directionEvents.observe(this, Observer {
            // Only content that getContentIfNotHandled returns, when not null, triggers
            // navigation.
            it.getContentIfNotHandled()?.apply {
                when (direction) {
                    OPEN_WEB_VIEW -> {
                        // The sheet closes first. If the host is not a MainActivity, the safe cast
                        // yields null and no web view opens.
                        dismiss()
                        (activity as? MainActivity)?.openWebView(title, url)
                    }
                    else -> Unit
                }
            }
        })
    }
}
