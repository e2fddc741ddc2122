/*
 * Holds one identity document's details in mutable, nullable fields with null defaults, so an
 * instance can start empty and be filled in step by step.
 */
package com.ey.model.feature.checkin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentModel(
    var type: DocumentType? = null,
    var fullName: String? = null,
    var declaredName: String? = null,
    var isNameMismatched: Boolean? = null,
    var number: String? = null,
    var expirationDate: String? = null,
    var issuedDate: String? = null,
    var issuingCountry: String? = null,
    var nationality: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var appliesIn: String? = null,
    var transactionId: String? = null
) : Parcelable
