/*
 * Hilt module installed in SingletonComponent that contributes no provider methods.
 */
package com.ey.di.resources

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ResourceKitModule {

}
