/*
 * Pairs a string key with a string value; equality compares both.
 */
package com.ey.model.feature.checkin

data class DocumentTypeData(val key: String, val value: String)
