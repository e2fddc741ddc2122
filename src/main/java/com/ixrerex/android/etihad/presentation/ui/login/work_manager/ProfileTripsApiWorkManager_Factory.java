/*
 * Has no fields or methods; it only carries the scope, qualifier and marker annotations.
 */
package com.ixrerex.android.etihad.presentation.ui.login.work_manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileTripsApiWorkManager_Factory {
}
