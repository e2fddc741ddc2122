/*
 * Gives a fragment the ViewModel factory that its host activity uses by default.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * requireActivity throws when the fragment is detached, so call this only after attachment.
 */
private fun Fragment.factoryOf(): ViewModelProvider.Factory = requireActivity().defaultViewModelProviderFactory
