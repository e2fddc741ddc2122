/*
 * Fills an AdobePageTracker's adobeEventTracker and sharedPreferencesUtils fields from two
 * providers held since construction. injectMembers asks each provider for a value at call time and
 * hands it to a static setter, and those setters can also be called directly to assign one field
 * from a value already in hand.
 */
package com.ixrerex.android.etihad.adobe;

import com.ey.common.sharedpreferences.SharedPreferencesUtils;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for AdobePageTracker: sets its two injected fields.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdobePageTracker_MembersInjector implements MembersInjector<AdobePageTracker> {
  // Queried on every injectMembers call rather than once, so each instance gets whatever the
  // provider returns at that moment.
  private final Provider<AdobeEventTracker> adobeEventTrackerProvider;

  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  public AdobePageTracker_MembersInjector(Provider<AdobeEventTracker> adobeEventTrackerProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    this.adobeEventTrackerProvider = adobeEventTrackerProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
  }

  public static MembersInjector<AdobePageTracker> create(
      Provider<AdobeEventTracker> adobeEventTrackerProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    // Static entry point that only stores the two providers; neither is called until injectMembers
    // runs.
    return new AdobePageTracker_MembersInjector(adobeEventTrackerProvider, sharedPreferencesUtilsProvider);
  }

  @Override
  public void injectMembers(AdobePageTracker instance) {
    // The event tracker is fetched and assigned before the shared-preferences helper, so an
    // exception from its provider leaves both fields unset.
    injectAdobeEventTracker(instance, adobeEventTrackerProvider.get());
    injectSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider.get());
  }

  public static void injectAdobeEventTracker(AdobePageTracker instance,
      AdobeEventTracker adobeEventTracker) {
    // Assigns the field directly, so AdobePageTracker must keep it non-private to stay reachable
    // from this package.
    instance.adobeEventTracker = adobeEventTracker;
  }

  public static void injectSharedPreferencesUtils(AdobePageTracker instance,
      SharedPreferencesUtils sharedPreferencesUtils) {
    instance.sharedPreferencesUtils = sharedPreferencesUtils;
  }
}
