/*
 * Pairs a relationship id with its name; neither may be null.
 */
package com.ey.model.profile

data class Relationship(
    val id: String,
    val name: String
)
