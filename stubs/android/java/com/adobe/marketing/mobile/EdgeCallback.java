// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): the callback of Edge.sendEvent; only the members the app calls.
package com.adobe.marketing.mobile;

public interface EdgeCallback {
    void onComplete(java.util.List<Object> handles);
}
