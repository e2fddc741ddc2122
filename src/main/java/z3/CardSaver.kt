package z3

/** The card store ([storage.CardSaver]) under the names the card and resource services use. */
object CardSaver {
    fun save(key: String, value: String, onSaved: () -> Unit) = storage.CardSaver.save(key, value, onSaved)

    fun save(values: Map<String, String>, onSaved: (List<Long>?) -> Unit) = storage.CardSaver.save(values, onSaved)
}
