/*
 * Wraps a one-thread executor as a coroutine dispatcher so that queued work runs in order; close
 * shuts it down once, and later calls do nothing.
 */
package com.apollographql.apollo.internal

import java.io.Closeable
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

class CloseableSingleThreadDispatcher : Closeable {

    val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private var closed = false

    override fun close() {
        if (!closed) {
            dispatcher.close()
            closed = true
        }
    }
}
