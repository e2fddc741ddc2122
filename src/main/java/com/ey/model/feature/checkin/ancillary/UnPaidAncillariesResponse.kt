/*
 * Response holding unpaid ancillary data and dictionaries; both default to null when absent.
 */
package com.ey.model.feature.checkin.ancillary

import com.ey.model.feature.ancillary.Dictionaries
import com.ey.model.feature.ancillary.UnPaidData

data class UnPaidAncillariesResponse(
    val data : UnPaidData?=null ,
    val dictionaries : Dictionaries? = null
)
