/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner. If the owner implements
 * HasDefaultViewModelProviderFactory, its default factory is used. Otherwise the fragment's own
 * default factory is returned.
 */
package com.ixrerex.android.etihad.presentation.ui.trips

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class ViewModelFactoryProvider(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {

  public override fun invoke(): ViewModelProvider.Factory {
    val owner: HasDefaultViewModelProviderFactory? = ownerDelegate.value as? HasDefaultViewModelProviderFactory
    var factory: ViewModelProvider.Factory?
    if (owner != null) {
      factory = owner.defaultViewModelProviderFactory
      // A null factory falls through to the fragment's default.
      if (factory != null) {
        return factory
      }
    }

    factory = fragment.defaultViewModelProviderFactory
    return factory
  }
}
