/*
 * Dagger qualifier kept in class files but not visible at runtime.
 */
package com.ey.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BaseUrlGraphql
