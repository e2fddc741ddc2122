/*
 * Bundles the page, user, error and app detail models into one mutable data class so that all four
 * travel together.
 */
package com.ey.adobe

import com.ey.adobe.model.AdobeAppDetails
import com.ey.adobe.model.AdobeErrorData
import com.ey.adobe.model.AdobePageData
import com.ey.adobe.model.AdobeUserData

data class AdobeEventGlobalParams(
  var pageData: AdobePageData,
  var userData: AdobeUserData,
  var errorData: AdobeErrorData,
  var appDetails: AdobeAppDetails
)
