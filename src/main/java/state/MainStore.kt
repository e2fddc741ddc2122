package state

import org.rekotlin.Store

/** The app-wide store, set up by the Application. */
object MainStore {
    @Volatile
    private var store: Store<AppState>? = null

    fun setStore(store: Store<AppState>) {
        this.store = store
    }

    fun getStore(): Store<AppState> = store ?: throw IllegalStateException("MainStore used before the Application set it")
}
