/*
 * Declares HomeViewModel's Dagger Factory; empty scope and qualifier annotations mark an unscoped,
 * unqualified binding, and rawtypes and unchecked warnings are suppressed.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  @Override
  public HomeViewModel get() {
    throw null;
  }
}
