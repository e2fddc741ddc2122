package com.ey.model.aem

/**
 * version-file.json of the translation storage: per language code, the version of its label file.
 */
data class VersionResponseData(
    val labels: Map<String, String>? = null
)
