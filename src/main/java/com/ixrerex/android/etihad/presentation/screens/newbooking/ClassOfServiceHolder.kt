/*
 * Pairs an optional id with a mutable class-of-service type, giving value equality and hashing
 * over both fields.
 */
package com.ixrerex.android.etihad.presentation.screens.newbooking

class ClassOfServiceHolder(val id: String?, var type: ClassOfServiceType) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ClassOfServiceHolder) return false

		if (id != other.id) return false
		if (type != other.type) return false

		return true
	}

	override fun hashCode(): Int {
		// A null id hashes as 0, and equals treats two null ids as equal.
		var result = id?.hashCode() ?: 0
		result = 31 * result + type.hashCode()
		return result
	}

	override fun toString(): String {
		return "ClassOfServiceHolder(id=$id, type=$type)"
	}
}
