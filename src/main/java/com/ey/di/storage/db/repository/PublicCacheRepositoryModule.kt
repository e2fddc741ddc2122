/*
 * Hilt module installed in the singleton component that declares no bindings.
 */
package com.ey.di.storage.db.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class PublicCacheRepositoryModule {
}
