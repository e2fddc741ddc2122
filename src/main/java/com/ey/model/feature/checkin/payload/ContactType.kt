/*
 * Enum naming the two contact kinds, Phone and Email, with capitalized constant names.
 */
package com.ey.model.feature.checkin.payload

enum class ContactType {
    Phone,
    Email
}
