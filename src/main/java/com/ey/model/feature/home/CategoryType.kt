/*
 * Pairs each of six ancillary categories with a short string code.
 */
package com.ey.model.feature.home

/**
 * value is a var, so reassigning it changes the code for every user of that constant.
 */
enum class CategoryType(var value:String) {

   ANCILLARY_SEAT("ancSeat"),
   ANCILLARY_UPGRADE("ancUpgrade"),
   ANCILLARY_BAGGAGE("ancBaggage"),
   ANCILLARY_PRIORITY("ancPrio"),
   ANCILLARY_LOUNGE("ancLounge"),
   ANCILLARY_BUY_MILES("ancPoints")
}
