/*
 * Uses the activity's store, so ViewModels outlive this fragment's own lifecycle.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private fun Fragment.storeOf(): ViewModelStore = requireActivity().viewModelStore
