package com.ey.common.constants

/**
 * Answer of a runtime permission request; null while it has not been asked.
 */
enum class PermissionState {
    GRANTED,
    DENIED
}
