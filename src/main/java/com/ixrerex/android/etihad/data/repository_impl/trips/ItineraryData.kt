package com.ixrerex.android.etihad.data.repository_impl.trips

class ItineraryData {
   /**
    * Stays null until assigned. Null is distinct from an empty list.
    */
   var items: List<InfoSectionListItem>?=null
}
