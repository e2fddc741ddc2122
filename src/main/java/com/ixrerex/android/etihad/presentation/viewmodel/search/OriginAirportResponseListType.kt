/*
 * Captures List<OriginAirportResponse> as a runtime type, which Gson needs to handle generic
 * lists.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.search

import com.ey.model.feature.home.OriginAirportResponse
import com.google.gson.reflect.TypeToken

class OriginAirportResponseListType : TypeToken<List<OriginAirportResponse>>() {}
