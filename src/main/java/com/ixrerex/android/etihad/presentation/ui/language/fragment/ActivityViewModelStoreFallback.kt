/*
 * Gives a fragment its activity's ViewModelStore, shared with sibling fragments.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private fun Fragment.storeOf(): ViewModelStore = requireActivity().viewModelStore
