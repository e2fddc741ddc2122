package ey.material.components.presentation.molecule

/**
 * Kind of message an [EySnackBar] shows; each kind picks its own left icon.
 */
enum class EySnackbarType {
    ERROR,
    SUCCESS,
    INFO,
    ONLINE,
    OFFLINE
}
