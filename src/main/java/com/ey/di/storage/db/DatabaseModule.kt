/*
 * Singleton-scoped Hilt module that provides no bindings.
 */
package com.ey.di.storage.db

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
}
