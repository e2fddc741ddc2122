package com.ey.base.webview

import android.webkit.WebView

import timber.log.Timber

import java.io.IOException

internal class NativeBridgeLoader(private val model: EyBaseWebViewModel, private val view: WebView) {

    fun load() {
        // Read from app assets; on IOException only an error is logged and no script is injected.
        val fileName = "nativeBridge.js"
        val fileManager = model.getFileManager()
        // Read the bridge script from the app assets; null if it can't be read
        val script = try {
            fileManager.context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            Timber.e("Error reading file: $fileName")
            null
        }

        // The null callback means the script's result is ignored.
        script?.let { view.evaluateJavascript(it, null) }
    }
}
