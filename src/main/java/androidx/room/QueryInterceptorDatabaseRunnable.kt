/*
 * Holds a QueryInterceptorDatabase and a kind number as a Runnable. run reads neither field, so
 * nothing is done with the database before it throws.
 */
package androidx.room

class QueryInterceptorDatabaseRunnable(
    val database: QueryInterceptorDatabase,
    val kind: Int
) : Runnable {
     // Every kind fails with a NullPointerException.
     override fun run() {
        when (kind) {
            0 -> {
                throw NullPointerException()
            }
            1 -> {
                throw NullPointerException()
            }
            2 -> {
                throw NullPointerException()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

}
