package com.ey.di.storage.db.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for the singleton component that declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class RecentSearchCacheRepositoryModule {
}
