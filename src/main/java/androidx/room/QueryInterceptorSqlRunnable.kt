/*
 * Holds a QueryInterceptorDatabase and an SQL string as a Runnable. run reads neither, and both
 * kind branches behave the same.
 */
package androidx.room

class QueryInterceptorSqlRunnable(
    val database: QueryInterceptorDatabase,
    val sql: String,
    val kind: Int
) : Runnable {

    // Every kind fails with a NullPointerException.
    override fun run() {
        when (kind) {
            0 -> {
                throw NullPointerException()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
