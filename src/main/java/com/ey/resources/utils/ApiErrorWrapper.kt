package com.ey.resources.utils

import androidx.annotation.Keep

import com.ey.model.api.ApiError

@Keep
private data class ApiErrorWrapper(
   val apiErrors: List<ApiError>?
)
