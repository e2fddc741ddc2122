/*
 * Holds the Context that settings loading uses to open bundled assets.
 */
package com.ey.resources

import android.content.Context

class SettingsProvider(val context: Context)
