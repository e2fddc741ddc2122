package v9

/** Posted on the event bus when a new route map has been stored. */
class RoutesUpdatedEvent(val airportRoutesMap: String)
