/*
 * Gives view models shared coroutine launching that turns failures into an error state instead of
 * a crash. Work started through launchWithHandler or launchSafely runs in viewModelScope, and any
 * Exception other than cancellation, or anything reaching the exception handler, ends in
 * handleError, which writes a Resource.Error to resourceState. launchWithHandler sets Loading
 * first, while launchSafely and its four aliases leave the state alone unless something fails. A
 * companion helper stores a preference value together with the time it was saved.
 */
package com.ey.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ey.common.EYDateUtils
import com.ey.common.sharedpreferences.SharedPreferencesUtils
import com.ey.model.api.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class EyBaseViewModel : ViewModel() {

    /** Outcome of the app-wide work the activities observe (AppStateManager.appStatus). */
    enum class Status { LOADING, SUCCESS, ERROR }

    /**
     * Starts as null, meaning nothing has been reported yet; afterwards it holds Loading, Error or
     * whatever a block sets.
     */
    val resourceState = MutableStateFlow<Resource<*>?>(null)
    /**
     * Catches throwables that escape the try blocks below, such as Errors, which catch (Exception)
     * lets through.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        handleError(throwable)
    }

    fun handleError(throwable: Throwable) {
        // A throwable with a null message is reported as "Unknown error".
        resourceState.value = Resource.Error<Any>(throwable.message ?: "Unknown error")
    }

    protected fun launchWithHandler(block: suspend () -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            try {
                // Only Loading is set here; a block that returns normally leaves Loading in place
                // unless it sets another state itself.
                resourceState.value = Resource.Loading<Any>()
                block()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope ends the coroutine normally rather
                // than showing up as an error.
                throw e
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    protected fun resetStateFlow(stateFlow: MutableSharedFlow<Resource<*>>, reset: Resource.Reset<*>) {
        // emit can suspend while a shared flow's buffer is full, so it runs in a coroutine and
        // this method returns at once.
        viewModelScope.launch {
            stateFlow.emit(reset)
        }
    }

    /**
     * Runs [block] in viewModelScope; a failure (other than cancellation) is reported through
     * resourceState instead of crashing. The view models' launch helpers all use this.
     */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(exceptionHandler) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                handleError(e)
            }
        }

    /**
     * Behaves exactly like launchSafely, as do the three aliases below.
     */
    fun launchTask(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(block)

    fun taskLauncher(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(block)

    fun launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(block)

    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(block)

    /** Sets [value] as the current state of [stateFlow]. */
    fun <T> emitState(stateFlow: MutableStateFlow<T>, value: T) {
        // A StateFlow skips a value equal to the current one, so setting an equal value notifies
        // no collector.
        stateFlow.value = value
    }

    companion object {
        /**
         Saves the given [value] to shared preferences with [key] and stores the current time in milliseconds under [timestampKey].
         */
        fun saveWithTimestamp(
            sharedPreferencesUtils: SharedPreferencesUtils,
            key: String?,
            value: String?,
            timestampKey: String?,
        ) {
            // The value and the timestamp go in two separate edits; apply updates memory at once
            // and writes to disk in the background, and the timestamp is read only after the value
            // is stored.
            sharedPreferencesUtils.preferences.edit().putString(key, value).apply()
            val timestamp = EYDateUtils.getCurrentTimeMillis()
            sharedPreferencesUtils.preferences.edit().putLong(timestampKey, timestamp).apply()
        }
    }
}
