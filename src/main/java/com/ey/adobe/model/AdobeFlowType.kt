/*
 * Names app flows as lowercase strings for analytics tagging; SSCI is sent as "check_in".
 */
package com.ey.adobe.model

public enum class AdobeFlowType(public val value: String) {
    ONBOARDING("onboarding"),
    LOGIN("login"),
    REGISTRATION("registration"),
    HOME("home"),
    TRIPS("trips"),
    BOOK("book"),
    PROFILE("profile"),
    SSCI("check_in"),
    DEFAULT("default")
}
