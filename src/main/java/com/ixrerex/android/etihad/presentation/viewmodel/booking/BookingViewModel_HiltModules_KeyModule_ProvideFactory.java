/*
 * Returns BookingViewModel's fully qualified class name as a String through Dagger's Factory
 * interface, holding no state and taking no input.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.booking;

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
public final class BookingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Keep this literal equal to the class's package and name; moving or renaming BookingViewModel
    // means changing it here.
    return "com.ixrerex.android.etihad.presentation.viewmodel.booking.BookingViewModel";
  }

  public static final class InstanceHolder {
  }
}
