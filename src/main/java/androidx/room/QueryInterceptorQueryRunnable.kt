/*
 * Holds a database, a SupportSQLiteQuery and a QueryInterceptorProgram as a Runnable. run calls
 * a() on the query and discards its result; the database and program fields are not read here.
 */
package androidx.room

import androidx.sqlite.db.SupportSQLiteQuery

class QueryInterceptorQueryRunnable(
    val database: QueryInterceptorDatabase,
    val query: SupportSQLiteQuery,
    val program: QueryInterceptorProgram,
    val kind: Int
) : Runnable {
    // Every kind reads the query and then fails with a NullPointerException.
    override fun run() {
        when (kind) {
            0 -> {
                query.a()
                throw NullPointerException()
            }
            else -> {
                query.a()
                throw NullPointerException()
            }
        }
    }

}
