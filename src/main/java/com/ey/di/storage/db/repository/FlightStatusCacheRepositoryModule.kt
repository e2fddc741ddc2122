/*
 * Registers a Hilt module with SingletonComponent whose empty body contributes no bindings of its
 * own.
 */
package com.ey.di.storage.db.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class FlightStatusCacheRepositoryModule
