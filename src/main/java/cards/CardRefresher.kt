package cards

import android.content.Context
import xa.bus

/** Posted on the event bus when stored cards have changed. */
object CardsUpdatedEvent

/** Tells the home page that its stored cards changed, so it rebuilds them. */
object CardRefresher {
    fun refresh(context: Context) {
        bus().post(CardsUpdatedEvent)
    }
}
