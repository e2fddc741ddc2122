package ey.material.components.presentation.atom

// Дані для табів
data class TabInfo(
    val name: String,
    val index: Int,
    val tag: Int? // Опціональне значення
)
