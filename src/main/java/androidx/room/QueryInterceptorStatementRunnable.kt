/*
 * Runs statement.p.a() when executed. Kinds 0 to 3 and any other value all make that same call, so
 * kind has no effect.
 */
package androidx.room

class QueryInterceptorStatementRunnable(
    val statement: QueryInterceptorStatement,
     val kind: Int
) : Runnable {


     override fun run() {
        when (kind) {
            0 -> statement.p.a()
            1 -> statement.p.a()
            2 -> statement.p.a()
            3 -> statement.p.a()
            else -> statement.p.a()
        }
    }

}
