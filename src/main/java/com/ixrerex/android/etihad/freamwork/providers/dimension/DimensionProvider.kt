/*
 * A marker type for dimension lookups; it declares no methods.
 */
package com.ixrerex.android.etihad.freamwork.providers.dimension

interface DimensionProvider
