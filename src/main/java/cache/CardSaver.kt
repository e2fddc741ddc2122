package cache

/** The card store ([storage.CardSaver]) under the name the periodic trip refresh uses. */
object CardSaver {
    fun read(key: String, callback: (String?) -> Unit) = storage.CardSaver.read(key, callback)
}
