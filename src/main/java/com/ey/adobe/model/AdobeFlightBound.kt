package com.ey.adobe.model

/** A flight bound as the check-in analytics carry it: the bound model of this package. */
typealias AdobeFlightBound = FlightBounds
