package com.ey.model.feature

/**
 * Feature areas of the app whose texts are looked up together.
 */
enum class Feature {
    BOOK
}
