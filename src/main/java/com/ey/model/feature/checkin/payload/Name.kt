/*
 * Holds only a required last name, used by PhoneNumber's name field.
 */
package com.ey.model.feature.checkin.payload

data class Name(
    val lastName: String
)
