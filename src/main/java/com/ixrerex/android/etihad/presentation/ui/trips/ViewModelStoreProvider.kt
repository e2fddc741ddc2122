/*
 * Returns the view model store of the lazily resolved owner, and the first call initializes that
 * owner.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

  public override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
