package com.ey.base

/** The journey a web view is opened for (NavigationEvent.OpenWebView). */
enum class FlowType {
    HOME,
    CHECKIN,
    BAGGAGE,
    IFLY_BOOKING,
    STOP_OVER,
    LAY_OVER,
    SELF_REACC
}
