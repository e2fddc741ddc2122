// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): only the members the app calls; analytics work is done locally and nothing is sent.
package com.adobe.marketing.mobile;

public interface AdobeCallbackWithError<T> extends AdobeCallback<T> {
    void fail(AdobeError error);
}
