package com.ey.adobe.model

/** A flight segment as the check-in analytics carry it: the segment model of this package. */
typealias AdobeFlightSegment = FlightSegment
