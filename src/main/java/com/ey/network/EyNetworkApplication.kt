package com.ey.network

import android.app.Application

import com.akamai.botman.CYFMonitor

class EyNetworkApplication : Application() {
  companion object {
      /**
       * Stores the application and user agent prefix for [AkamaiWrapper] and starts the CYFMonitor.
       *
       * @param application reference to the Android application object
       * @param monitorKey value handed to the CYFMonitor on start
       * @param userAgentPrefix prefix of the user agent built by [AkamaiWrapper]
       */
      fun initialize(
          application: Application,
          monitorKey: String?,
          userAgentPrefix: String?
      ) {
          // Set before the monitor calls, so buildUserAgent works from here on instead of throwing
          // on the unset application.
          AkamaiWrapper.application = application
          AkamaiWrapper.userAgentPrefix = userAgentPrefix
          // The lock is on the com.akamai.botman class object while the com.cyberfend call runs.
          synchronized(CYFMonitor::class.java) { com.cyberfend.cyfsecurity.CYFMonitor.getSensorData() }
          CYFMonitor.initialize(application, monitorKey)
      }
  }


}
