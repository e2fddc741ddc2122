/*
 * Screen state snapshot with independent loading, error and success flags, each defaulting to
 * false.
 */
package com.ey.common.state

data class UiState<out T>(
    val isLoading: Boolean = false,
    val data: T? = null,
    val isError: Boolean = false,
    val isSuccess: Boolean = false,
    val errorMessage: String? = ""
)
