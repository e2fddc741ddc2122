package com.ey.model.api

/**
 * State of a call or a load as the repositories emit it and the view models keep it:
 * [Loading] while it runs, then [Success] with the data or [Error] with a message, the HTTP or
 * local error code (0 when none came back), the parsed back-end error and, optionally, the error
 * body parsed as the success type. [Reset] clears a state before the next run; [Complete] ends a
 * flow that carries no data.
 */
sealed class Resource<out T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<out T>(data: T?) : Resource<T>(data)

    class Error<out T>(
        message: String? = null,
        code: Int = 0,
        val apiError: ApiError? = null,
        apiErrorResponse: T? = null
    ) : Resource<T>(apiErrorResponse, message) {
        val errorCode: Int = code
    }

    class Loading<out T>(data: T? = null) : Resource<T>(data)

    class Reset<out T> : Resource<T>()

    class Complete<out T> : Resource<T>()
}
