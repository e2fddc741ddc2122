package ey.material.components.presentation.atom

/**
 * Every check is optional: a default rule holds no regex, message or validator.
 */
data class ValidationRule(
    val regex: String? = null, // Регулярний вираз для стандартних перевірок
    val errorMessage: String? = null, // Повідомлення про помилку для стандартних перевірок
    val customValidator: ((String) -> Boolean)? = null, // Кастомна функція для простих перевірок
    val validator: ((String) -> ValidationResult)? = null // Розширений валідатор із результатом
)
