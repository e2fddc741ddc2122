/*
 * Plain country holder; all three fields default to null, so Country() with no arguments is valid.
 */
package com.ey.model.feature.common

data class Country(
    val name: String? = null,
    val iso2: String? = null,
    val code: String? = null
){
    override fun toString(): String = "Country(name=$name, iso2=$iso2, code=$code)"
}
