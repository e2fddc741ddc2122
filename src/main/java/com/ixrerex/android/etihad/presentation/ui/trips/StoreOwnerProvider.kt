/*
 * Adapts a FragmentProvider into a ViewModelStoreOwner producer, since a Fragment is itself a
 * ViewModelStoreOwner.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.ViewModelStoreOwner

public class StoreOwnerProvider(ownerProducer: FragmentProvider) : Function0<ViewModelStoreOwner> {
  private val ownerProducer: () -> ViewModelStoreOwner = ownerProducer

  public override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
