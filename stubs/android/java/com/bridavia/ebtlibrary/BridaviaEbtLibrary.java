// Stand-in for the vendor electronic-bag-tag (EBT) SDK `com.bridavia.ebtlibrary`, which no registry serves.
// It has the members the com.bridavia screens call (result, NFC checks) and a session start that reports
// at once that no bag-tag device can be reached, since the vendor's device code is not available here.
package com.bridavia.ebtlibrary;

import android.app.Activity;
import android.content.Context;
import android.nfc.NfcAdapter;

public class BridaviaEbtLibrary {

    /** Outcome of the last bag-tag operation, handed to the host's result callback. */
    public enum Result { NONE, SUCCESS, FAILED, CANCELLED }

    /** Progress of a running session. */
    public interface SessionListener {
        void onStatus(String status);
        void onProgress(double percent);
        void onFinished(boolean success, String message);
    }

    private final Context context;
    private Result result = Result.NONE;

    public BridaviaEbtLibrary(Context context) {
        this.context = context.getApplicationContext();
    }

    public Result getResult() {
        return result;
    }

    public boolean isNfcSupported() {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public boolean isNfcEnabled() {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Starts the operation the host opened (register, deregister, firmware or image update) on the tag
     * held to the phone. Without the vendor's device code no tag can be reached: the session fails at once.
     */
    public void startSession(Activity activity, String accessToken, String payload, SessionListener listener) {
        result = Result.FAILED;
        listener.onFinished(false, "bag-tag device library not available");
    }

    public void stopSession() {
        if (result == Result.NONE) {
            result = Result.CANCELLED;
        }
    }
}
