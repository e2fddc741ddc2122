/*
 * Packs up to three untyped arguments and a kind number into one Runnable so a deferred call can
 * be handed to an executor. run casts the arguments for the branch that kind selects and delegates
 * to a static helper. Kinds 1 to 4 go to Processor, WorkerUpdater and AndroidEventHistory helpers,
 * and any other non-zero kind hands second and third to a BiConsumer in first. The file-level
 * suppression lets this code reach members not visible from this package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import androidx.work.WorkRequest
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.utils.futures.SettableFuture

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventHistoryRequest
import com.adobe.marketing.mobile.EventHistoryResultHandler
import com.adobe.marketing.mobile.internal.eventhub.history.AndroidEventHistory
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler

import java.util.regex.Pattern

import kotlin.collections.builders.ListBuilder

class DelegatingRunnable : Runnable {
    /**
     * Builds a kind 0 instance with second fixed to an INSERT OR REPLACE statement for the
     * Preference table and third set to the bound arguments.
     */
    constructor(
        database: QueryInterceptorDatabase,
        inputArguments: ListBuilder<Any?>
    ) {
        kind = 0
        first = database
        second = "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)"
        third = inputArguments
    }

    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int
    ) {
        // No range check is made here, so any kind above 4 or below 0 reaches the else branch of
        // run.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }


    override fun run() {
        when (kind) {
            0 -> {
                // The interceptor path always fails with a NullPointerException.
                throw NullPointerException()
            }
            // Kind 1 expects a Processor, a ListenableFuture and a WorkerWrapper in that order,
            // matching Processor.c's argument order.
            1 -> {
                val future =
                    second as ListenableFuture<*>
                val wrapper =
                    third as WorkerWrapper
                Processor.c(first as Processor, future, wrapper)
            }
            // Kind 2 passes first as a SettableFuture together with the WorkManagerImpl and
            // WorkRequest to WorkerUpdater.b.
            2 -> {
                val impl = second as WorkManagerImpl
                val request =
                    third as WorkRequest
                WorkerUpdater.b(first as SettableFuture<*>, impl, request)
            }
            // Kinds 3 and 4 share the history in second and the handler in third. They differ only
            // in first: a single Event goes to b, and an array of EventHistoryRequest goes to c.
            3 -> {
                val history = second as AndroidEventHistory
                val handler =
                    third as EventHistoryResultHandler
                AndroidEventHistory.b(first as Event, history, handler)
            }
            4 -> {
                val history = second as AndroidEventHistory
                val handler =
                    third as EventHistoryResultHandler
                AndroidEventHistory.c(first as Array<EventHistoryRequest>, history, handler)
            }
            else -> {
                // The pattern is read from ConfigGetParameterHandler.e_2 before the BiConsumer in
                // first is given the String in second and the ConfigContainer in third.
                val pattern: Pattern = ConfigGetParameterHandler.e_2
                (first as BiConsumer<String, ConfigContainer>).c(second as String, third as ConfigContainer)
            }
        }
    }

}
