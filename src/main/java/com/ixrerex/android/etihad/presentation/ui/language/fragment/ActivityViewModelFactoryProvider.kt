/*
 * Returns the host activity's default ViewModel factory, so ViewModels are built as the activity
 * builds them.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private fun Fragment.factoryOf(): ViewModelProvider.Factory = requireActivity().defaultViewModelProviderFactory
