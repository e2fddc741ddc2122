/*
 * Reads the destination code out of a trending card.
 */
package destinations

import trending.CardContent

object CardContentMapper {
    fun destinationCode(card: CardContent): String = card.destinationCode
}
