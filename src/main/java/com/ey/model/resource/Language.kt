package com.ey.model.resource

/**
 * A language the app offers (languages of country_language.json): code (the value saved as the
 * app language, e.g. "GB"), English name and native name. isSelected marks the entry chosen in a
 * picker.
 */
data class Language(
    val code: String,
    val name: String,
    val nativeName: String? = null
) {
    var isSelected: Boolean = false
}
