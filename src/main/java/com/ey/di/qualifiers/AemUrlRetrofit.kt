/*
 * Dagger qualifier that tells apart bindings of the same type; BINARY retention.
 */
package com.ey.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AemUrlRetrofit
