/*
 * Qualifier annotation that marks one injected binding apart from same-typed ones.
 */
package com.ey.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AkamaiBaseUrlRetrofit
