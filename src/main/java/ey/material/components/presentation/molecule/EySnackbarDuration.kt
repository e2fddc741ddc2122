package ey.material.components.presentation.molecule

/**
 * How long an auto-dismissed [EySnackBar] stays on screen. [INFINITE] keeps it until the caller
 * removes it, so its [millis] is never waited on.
 */
enum class EySnackbarDuration(val millis: Long) {
    THREE_SECOND(3000L),
    FIVE_SECOND(5000L),
    INFINITE(Long.MAX_VALUE)
}
