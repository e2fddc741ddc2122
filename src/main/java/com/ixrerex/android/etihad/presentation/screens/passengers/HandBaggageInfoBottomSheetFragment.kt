/*
 * Shows a bottom-sheet dialog with the hand baggage disclaimer text and a close control. The
 * binding is created in onCreateView, used in onViewCreated and cleared in onDestroyView, so it is
 * only non-null between those calls.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.databinding.HandBaggageInfoFragmentBinding
import com.ixrerex.android.etihad.freamwork.extensions.onClickDebounce
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import org.koin.android.ext.android.inject

class HandBaggageInfoBottomSheetFragment : BottomSheetDialogFragment() {


    private val stringProvider by inject<StringProvider>()
    /**
     * Nullable so the fragment, which can outlive its view, keeps no view references after
     * onDestroyView.
     */
    private var binding: HandBaggageInfoFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HandBaggageInfoFragmentBinding.inflate(inflater, container, false).apply {
            // Ties binding updates to the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }


    override fun getTheme(): Int = R.style.RadiusCornerBottomSheetDialogTheme

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // The safe call makes the click do nothing when no dialog exists.
            close.onClickDebounce { dialog?.dismiss() }
            // The text comes through StringProvider rather than the resource ID being set
            // directly.
            disclaimerAgreementText.setText(stringProvider.getString(R.string.trips_baggage_disclaimer_screen_disclaimer_text))
        }
    }

    companion object
}
