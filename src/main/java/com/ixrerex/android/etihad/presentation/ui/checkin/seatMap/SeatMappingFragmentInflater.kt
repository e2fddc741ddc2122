/*
 * Supplies the fragment's view binding by inflating FragmentCommonComposeLayoutBinding from a
 * LayoutInflater.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.seatMap

import android.view.LayoutInflater

import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding

/** (inflater) -> FragmentCommonComposeLayoutBinding; inflates the fragment's view binding. */
internal class SeatMappingFragmentInflater : (LayoutInflater) -> FragmentCommonComposeLayoutBinding {
    override fun invoke(inflater: LayoutInflater): FragmentCommonComposeLayoutBinding =
        FragmentCommonComposeLayoutBinding.inflate(inflater)

    companion object {
        // A single stateless instance, so callers need not create one for each inflation.
        val INSTANCE = SeatMappingFragmentInflater()
    }
}
