/*
 * Declares an empty Hilt module installed in the singleton component, with no bindings.
 */
package com.ey.di.storage.db.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class TripCacheRepositoryModule
