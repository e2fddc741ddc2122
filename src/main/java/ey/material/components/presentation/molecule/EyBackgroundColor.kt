package ey.material.components.presentation.molecule

/**
 * Background colour choice of an [EySnackBar]; [EySnackBar] maps each to a colour resource.
 */
enum class EyBackgroundColor {
    DEFAULT_SNACK_BG_COLOR,
    SPECIFIC_SNACK_BG_COLOR,
    PROFILE_SNACK_BG_COLOR
}
