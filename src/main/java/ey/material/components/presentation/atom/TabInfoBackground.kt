/*
 * Holds a tab's optional name and index, defaulting to no name and index 0.
 */
package ey.material.components.presentation.atom

data class TabInfoBackground(val name: String? = null, val index: Int = 0)
