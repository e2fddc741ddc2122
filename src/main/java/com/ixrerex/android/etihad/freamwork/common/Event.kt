package com.ixrerex.android.etihad.freamwork.common

open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * The first call returns the content and marks it handled; later calls return null. When T is
     * nullable, a null content looks the same as an already handled event.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * The content, whether or not it has been handled; it does not mark the event handled.
     */
    fun peekContent(): T = content
}
