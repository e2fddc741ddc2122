package com.ey.common

import org.json.JSONObject

/** A new, empty JSON object to fill with put(...). */
fun jsonObject(): JSONObject = JSONObject()
