/*
 * Its suspending handle call throws a NullPointerException every time it runs.
 */
package com.ey.base.webview

internal class PermissionRequestHandler {

    suspend fun handle() {
        throw NullPointerException()
    }
}
