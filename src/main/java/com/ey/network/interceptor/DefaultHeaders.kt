/*
 * Each call builds a new mutable map with one client-application header.
 */
package com.ey.network.interceptor

fun defaultHeaders(): MutableMap<String, String> = mutableMapOf(

    "x-client-application" to "SSCI"
)
