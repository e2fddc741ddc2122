package com.ixrerex.android.etihad.data.repository_impl.trips

class ItineraryData {
   /**
    * The itinerary rows (flights and layovers). Stays null until assigned. Null is distinct from
    * an empty list.
    */
   var items: List<BaseTripModel>?=null
}
