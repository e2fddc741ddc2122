package z3

import android.content.Context
import application.BaseApplication
import java.util.concurrent.Executors

/** Downloaded site resources (labels, site parameters, airport lists and routes) kept between runs. */
object ResourceStore {
    private const val FILE = "mdp_resources"
    private val executor = Executors.newSingleThreadExecutor()

    /** Saves all [values]; [onSaved] receives the row numbers that could not be written, or null. */
    fun save(values: Map<String, String>, onSaved: (List<Long>?) -> Unit) {
        val snapshot = LinkedHashMap(values)
        executor.execute {
            val editor = BaseApplication.context().getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
            snapshot.forEach { (key, value) -> editor.putString(key, value) }
            onSaved(if (editor.commit()) null else snapshot.keys.indices.map { it.toLong() })
        }
    }

    fun get(key: String): String? =
        BaseApplication.context().getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null)
}
