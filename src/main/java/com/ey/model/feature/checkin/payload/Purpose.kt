/*
 * Enum naming two purpose values, standard and emergencyContact, written in lowercase camel case.
 */
package com.ey.model.feature.checkin.payload

enum class Purpose {
    standard,
    emergencyContact
}
