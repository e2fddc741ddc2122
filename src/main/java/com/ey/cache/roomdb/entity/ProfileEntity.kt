/*
 * Room row storing a whole profile as one JSON string, with a generated id.
 */
package com.ey.cache.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ProfileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val profileJson: String
)
