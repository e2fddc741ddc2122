/*
 * Holds check-in configuration data given at construction, annotated for singleton scope.
 */
package com.ey.common

import com.ey.model.feature.checkin.CheckInConfigData

import javax.inject.Singleton

@Singleton
class CheckInConfigurationManager(
    @JvmField val checkInConfigData: CheckInConfigData
){

}
