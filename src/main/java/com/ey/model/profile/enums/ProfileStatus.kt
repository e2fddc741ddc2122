package com.ey.model.profile.enums

/**
 * Completion state of a profile section (SharedPreferencesUtils.updateProfileStatus):
 * SHOW_DETAILS the first time it is complete, COMPLETE afterwards, INCOMPLETE below 100 %.
 */
enum class ProfileStatus {
    COMPLETE,
    INCOMPLETE,
    SHOW_DETAILS
}
