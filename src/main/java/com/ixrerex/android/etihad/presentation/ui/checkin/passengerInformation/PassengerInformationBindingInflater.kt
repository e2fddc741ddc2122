/*
 * Exposes the layout binding's inflate function as a value, so callers can build the shared
 * compose layout from a LayoutInflater.
 */
package com.ixrerex.android.etihad.presentation.ui.checkin.passengerInformation

import android.view.LayoutInflater
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding

internal val INFLATE: (LayoutInflater) -> FragmentCommonComposeLayoutBinding = FragmentCommonComposeLayoutBinding::inflate
