/*
 * Private composable whose body emits no UI elements.
 */
package ey.material.components.presentation.molecule

import androidx.compose.runtime.Composable

@Composable
private fun EyInputFieldFooter() {
}
