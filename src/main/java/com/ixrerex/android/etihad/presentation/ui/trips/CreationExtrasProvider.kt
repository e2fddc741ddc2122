/*
 * Supplies the CreationExtras used when a view model is created. Because extrasProducer is fixed,
 * invoke always ends at the owner check. An owner that implements
 * HasDefaultViewModelProviderFactory gives its default extras. Any other owner gives
 * CreationExtras.Empty.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

public class CreationExtrasProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
  // No custom extras producer is supplied, so the owner's defaults are used.
  private val extrasProducer: (() -> CreationExtras?)? = null

  public override fun invoke(): CreationExtras {
    val extras = extrasProducer?.invoke()
    return if (extras != null) {
      extras
    } else {
      // Reading ownerDelegate.value resolves the lazy owner on the first call.
      val factory: HasDefaultViewModelProviderFactory? = ownerDelegate.value as? HasDefaultViewModelProviderFactory
      if (factory != null) {
        factory.defaultViewModelCreationExtras
      } else {
        CreationExtras.Empty
      }
    }
  }
}
