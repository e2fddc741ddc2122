package com.ey.model.feature.checkin.ancillary

/** One service to add to a journey (body of the add-services call). */
typealias PostAncillaryRequest = AncillaryAddServiceRequest
