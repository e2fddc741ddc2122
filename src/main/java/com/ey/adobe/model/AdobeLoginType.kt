/*
 * Gives the two login states as fixed strings, keeping the hyphen and the space as written.
 */
package com.ey.adobe.model

enum class AdobeLoginType(val value: String) {
    LOGGED_IN("logged-in"),
    NON_LOGGED_IN("non logged-in")
}
