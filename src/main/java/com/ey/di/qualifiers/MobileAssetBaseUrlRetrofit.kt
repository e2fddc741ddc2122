/*
 * Qualifier that separates one binding from others of the same type.
 */
package com.ey.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MobileAssetBaseUrlRetrofit
