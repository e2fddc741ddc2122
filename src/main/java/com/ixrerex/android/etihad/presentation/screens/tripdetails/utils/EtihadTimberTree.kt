/*
 * Sends each Timber log call to Android's Log, writing ASSERT priority through Log.wtf, and builds
 * tags from the caller's source location. Messages of 4000 characters or more are cut at line
 * breaks and then into chunks of at most 4000 characters.
 */
package com.ixrerex.android.etihad.presentation.screens.tripdetails.utils

import android.util.Log
import timber.log.Timber

class EtihadTimberTree : Timber.DebugTree() {

    private val maxMessageLength = 4000

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Message is shorter than the maximum allowed message length. Log it and leave.
        if (message.length < maxMessageLength) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        // Example: a 9000-character message with no newline is written as parts [0,4000),
        // [4000,8000) and [8000,9000). The newline characters themselves are skipped by the i++
        // after each line.
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = newline.coerceAtMost(i + maxMessageLength)
                val part = message.substring(i, end)
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, part)
                } else {
                    Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }

    /**
     * Every priority and tag is logged; nothing is filtered here.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return true
    }

    /**
     * Gives tags like "(Foo.kt:42)  bar()" from the given stack frame.
     */
    override fun createStackElementTag(element: StackTraceElement): String {
        return "(" + element.fileName + ":" + element.lineNumber + ")" + "  " + element.methodName + "()"
    }

}
