/*
 * Loads the localized text for the create-account screen and publishes it into a Compose state
 * map. Each entry is fetched in turn from resourceKit, with a suspend call that awaits before the
 * next starts. The results are then written to the state in one step.
 */
package com.ixrerex.android.etihad.presentation.ui.registration.fragment

suspend fun CreateAccountFragment.loadCreateAccountLabels(
    state: androidx.compose.runtime.MutableState<Map<String, String>>
) {
    // Turns a null from getLabel into an empty string, so every key in the map has a value and
    // missing labels show as blank text.
    suspend fun label(key: String): String{
        val rawValue = resourceKit.getLabel(key)
        return rawValue ?: ""
    }
    // Screen keys can differ from resource keys, for example "joining_terms" reads
    // "joining_terms_android". Keys listed twice, such as "and" or "select_gender", are fetched
    // twice. toMap keeps the later pair for each.
    val labels = listOf(
        "as_per_your_passport" to label("as_per_your_passport"),
        "email" to label("email"),
        "first_name" to label("first_name"),
        "last_name" to label("last_name"),
        "ddmmyy_place_holder" to label("ddmmyy_place_holder"),
        "date_of_birth" to label("date_of_birth"),
        "joining_terms" to label("joining_terms_android"),
        "and" to (label("and_android")),
        "privacy_policy" to (label("privacy_policy_android")),
        "terms_and_conditions" to (label("terms_and_conditions_android")),
        "continue" to (label("continue")),
        "field_cannot_be_empty" to (label("field_cannot_be_empty")),
        "min_length_error" to label("min_length_error"),
        "max_length_error" to label("max_length_error"),
        "only_alphabetic_error" to (label("only_alphabetic_error")),
        "invalid_email" to (label("invalid_email")),
        "invalid_date_of_birth" to (label("invalid_date_of_birth")),
        "login_no_space" to label("login_no_space"),
        "title" to label("title"),
        "select_title" to label("select_title"),
        "gender" to label("gender"),
        "select_gender" to label("select_gender"),
        "cancel" to label("cancel"),
        "tx_ok" to label("tx_ok"),
        "landing_login_title" to label("landing_login_title"),
        "something_went_wrong_please_try_again" to label("something_went_wrong_please_try_again"),
        "please_select_title" to label("please_select_title"),
        "select_gender" to label("select_gender"),
        "enter_first_name_as_per_passport" to  label("enter_first_name_as_per_passport"),
        "enter_last_name_as_per_passport" to label("enter_last_name_as_per_passport"),
        "enter_valid_email" to label("enter_valid_email"),
        "enter_date_of_birth" to label("enter_date_of_birth"),
        "email_already_exists" to label("email_already_exists"),
        "consent_age_message" to label("consent_age_message_android"),
        "and" to label("and_android"),
        "privacy_policy" to label("privacy_policy_android"),
        "terms_and_conditions" to label("terms_and_conditions_android"),
        "email_already_exists_pending" to label("email_already_exists_pending"),
    )

    // A single write publishes all labels together, so readers of state never see a partly filled
    // map from this call.
    state.value = labels.toMap()

}
