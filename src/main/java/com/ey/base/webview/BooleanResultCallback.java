/*
 * Casts the Boolean that a WebView value callback delivers and passes it to
 * EyBaseWebViewActivity.onCookiesCleared.
 */
package com.ey.base.webview;

import android.webkit.ValueCallback;

public final class BooleanResultCallback implements ValueCallback {

	@Override
	public final void onReceiveValue(Object value) {
		EyBaseWebViewActivity.onCookiesCleared((Boolean) value);
	}
}
