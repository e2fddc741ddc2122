package com.ey.di.storage.preference;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the app's SharedPreferences: the default preferences file of the package
 * ("<package>_preferences"), private to the app. Every SharedPreferencesUtils and LogoutUtil of
 * the graph reads and writes this one file.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesModule_ProvideSharedPreferencesFactory {
  private SharedPreferencesModule_ProvideSharedPreferencesFactory() {
  }

  public static SharedPreferences provideSharedPreferences(Context context) {
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }
}
