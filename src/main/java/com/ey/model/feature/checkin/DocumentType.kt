/*
 * Lists the three document kinds a DocumentModel's type can hold.
 */
package com.ey.model.feature.checkin

enum class DocumentType {
    PASSPORT,
    RESIDENT_IDENTITY_CARD,
    VISA
}
