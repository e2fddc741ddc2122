/*
 * Declares an empty class with no members, so it serializes nothing.
 */
package com.ey.network.adapter

class GetJourneyDataQuery_VariablesAdapter
