/*
 * Exposes FragmentCommonComposeLayoutBinding's inflate as a plain function value taking only a
 * LayoutInflater.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

import android.view.LayoutInflater
import com.ixrerex.android.etihad.databinding.FragmentCommonComposeLayoutBinding

internal object ProfileFragmentInflate {
    val inflateFunction: (LayoutInflater) -> FragmentCommonComposeLayoutBinding =
        FragmentCommonComposeLayoutBinding::inflate
}
