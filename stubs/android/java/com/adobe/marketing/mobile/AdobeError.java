// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): only the members the app calls; analytics work is done locally and nothing is sent.
package com.adobe.marketing.mobile;

public class AdobeError {
    public static final AdobeError UNEXPECTED_ERROR = new AdobeError("general.unexpected", 0);

    private final String errorName;
    private final int errorCode;

    private AdobeError(String errorName, int errorCode) {
        this.errorName = errorName;
        this.errorCode = errorCode;
    }

    public String getErrorName() { return errorName; }

    public int getErrorCode() { return errorCode; }
}
