/*
 * Turns the string map from a document scan into a DocumentModel, and flags when the scanned name
 * differs from the declared name.
 */
package com.ey.model.feature.checkin

fun mapScannedDocToDocumentModel(
    map: Map<String, String>,
    declaredName: String
): DocumentModel {
    val fullName = map["fullName"]
    // Matches the enum constant's name case-insensitively, so a missing key or an unknown value
    // gives a null type.
    val type = map["type"]?.let { scanned ->
        DocumentType.entries.find { it.name.equals(scanned, ignoreCase = true) }
    }
    val idNumber = map["number"]
    // This is true when the names differ ignoring case, and also when fullName is null; for
    // example, "ANA LEE" against "Ana Lee" gives false.
    val hasNameMatch =
        !declaredName.equals(fullName, ignoreCase = true)

    return DocumentModel(
        type = type,
        fullName = fullName,
        declaredName = declaredName,
        isNameMismatched = hasNameMatch,
        number = idNumber,
        expirationDate = map["expirationDate"],
        issuedDate = map["issuedDate"],
        issuingCountry = map["issuingCountry"],
        nationality = map["nationality"],
        dateOfBirth = map["dateOfBirth"],
        gender = map["gender"],
        appliesIn = map["appliesIn"],
        transactionId = map["transactionId"]
    )
}
