/*
 * Application subclass with an empty companion object and no lifecycle overrides.
 */
package com.ey.resources

import android.app.Application

class EyResourceKitApplication : Application() {
    companion object
}
