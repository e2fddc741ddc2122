package ey.material.components.presentation.atom

/**
 * When [EyOutlinedTextField] checks its value against its rules: when the field loses focus, or on
 * every change while typing.
 */
enum class ValidationType {
    OnFocusLost,
    OnTyping
}
