/*
 * Price with optional currency details, currency code and integer total; every field may be null.
 */
package com.ey.model.feature.search

data class Price(
    val currency: Currency?,
    val currencyCode: String?,
    val total: Int?
)
