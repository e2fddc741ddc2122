package qd;

import com.bridavia.ebtlibrary.BridaviaEbtLibrary;

/** Host callback that receives the library's result when a bag-tag screen closes. */
public interface ResultCallback {
    void onResult(BridaviaEbtLibrary.Result result);
}
