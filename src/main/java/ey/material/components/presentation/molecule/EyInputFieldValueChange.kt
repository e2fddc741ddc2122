/*
 * Implements (String) -> Unit, so instances can be passed as value-change callbacks.
 */
package ey.material.components.presentation.molecule

private class EyInputFieldValueChange : (String) -> Unit {
    override fun invoke(newValue: String) {}
}
