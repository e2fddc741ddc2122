/*
 * Holds a reference to the binding's one-argument inflate, which builds the region search binding
 * from a LayoutInflater with no parent.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import android.view.LayoutInflater
import com.ixrerex.android.etihad.databinding.FragmentLanguageRegionSearchBinding

internal val bindingInflater: (LayoutInflater) -> FragmentLanguageRegionSearchBinding =
    FragmentLanguageRegionSearchBinding::inflate
