package com.ey.di.storage.datastore

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * DataStoreModule - Dependency injection module for DataStore.
 */
@InstallIn(SingletonComponent::class)
@Module
class DataStoreModule {

}
