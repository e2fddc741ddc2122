/*
 * Dagger qualifier with BINARY retention that distinguishes same-typed injected bindings.
 */
package com.ey.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SelfServiceBseUrlRetrofit
