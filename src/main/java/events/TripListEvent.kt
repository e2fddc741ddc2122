package events

import model.Trip

/** Posted on the event bus when the stored trip list has changed. */
class TripListEvent(val trips: List<Trip>)
