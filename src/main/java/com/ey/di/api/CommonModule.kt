/*
 * Hilt module in the singleton component that declares no bindings.
 */
package com.ey.di.api

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class CommonModule {

}
