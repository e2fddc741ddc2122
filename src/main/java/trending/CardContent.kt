package trending

import java.io.Serializable

/** A trending-destination card of the home page. */
class CardContent(val title: String, val destinationCode: String, val imageUrl: String? = null) : Serializable
