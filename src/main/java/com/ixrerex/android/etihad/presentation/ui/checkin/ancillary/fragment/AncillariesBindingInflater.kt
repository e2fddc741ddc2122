package com.ixrerex.android.etihad.presentation.ui.checkin.ancillary.fragment

import android.view.LayoutInflater
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding

// Inflates the view binding used by AncillariesFragment.
internal val ancillariesBindingInflater: (LayoutInflater) -> FragmentCommonComposeLayoutBinding =
    FragmentCommonComposeLayoutBinding::inflate
