/*
 * Enumerates gender choices, each carrying its own display text.
 */
package com.ey.model.settings

enum class Gender(val description: String) {
    Male("Male"),
    Female("Female"),
    NAN("");

    /**
     * The string form is the description, not the constant name.
     */
    override fun toString(): String {
        return description
    }
}
