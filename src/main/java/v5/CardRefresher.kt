/*
 * Forwards refresh from package v5 to cards.CardRefresher.refresh, passing the context unchanged.
 */
package v5

import android.content.Context

object CardRefresher {
    fun refresh(context: Context) = cards.CardRefresher.refresh(context)
}
