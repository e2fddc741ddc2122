package com.ey.di.storage.db.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds NotificationsCacheRepository in the singleton component; the generated component builds
 * NotificationsCacheRepositoryImpl from the database's notification DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
class NotificationsCacheRepositoryModule
