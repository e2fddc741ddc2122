/*
 * Drives a RoomTrackingLiveData through two runnables chosen by kind. Kind 0 registers the
 * observer once, recomputes while q stays set and publishes through data.i. Any other kind sets q
 * and, when data.c is positive, submits data.t to the transaction or query executor. The flags s,
 * r and q are shared with the LiveData, and their compare-and-set steps keep two runs from
 * computing at the same moment.
 */
package androidx.room

import java.util.concurrent.atomic.AtomicBoolean

class RoomTrackingLiveDataRunnable(
    val data: RoomTrackingLiveData<Any?>,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // s changes from false to true only once, so the weak observer is added to the
                // invalidation tracker on the first run alone.
                if (data.s.compareAndSet(false, true)) {
                    val invalidationTracker = data.l.invalidationTracker
                    val observer = data.p
                    invalidationTracker.a(InvalidationTracker.WeakObserver(invalidationTracker, observer))
                }
                var invalid: AtomicBoolean

                var computed: Int
                // Repeats while a value was computed and q was set again meanwhile. For example,
                // an invalidation arriving while data.o.call() ran causes one more pass. If
                // another run already holds r, computed stays 0 and this run exits at once.
                do {
                    computed = 0
                    val computing = data.r
                    val compareAndSet = computing.compareAndSet(false, true)
                    invalid = data.q
                    if (compareAndSet) {
                        try {
                            var value: Any? = null
                            computed = 0
                            // Each pass clears q before calling data.o, so repeated invalidations
                            // collapse into the last computed value, which is the only one
                            // published.
                            while (invalid.compareAndSet(true, false)) {
                                try {
                                    value = data.o.call()
                                    computed = 1
                                } catch (e: Exception) {
                                    throw RuntimeException(
                                        "Exception while computing database live data.",
                                        e
                                    )
                                }
                            }
                            if (computed != 0) {
                                data.i(value)
                            }
                        } finally {
                            // r is released in finally so that an exception from the computation
                            // does not block later runs.
                            computing.set(false)
                        }
                    }
                } while (computed != 0 && invalid.get())
            }
            else -> {
                val active = if (data.c > 0) 1 else 0
                // q is set even when data.c is not positive, so the next kind 0 run still
                // computes; the executor is only used while data.c is above zero.
                if (data.q.compareAndSet(false, true) && active != 0) {
                    val inTransaction = data.n
                    val database = data.l
                    (if (inTransaction) database.transactionExecutor else database.queryExecutor).execute(data.t)
                }
            }
        }
    }

}
