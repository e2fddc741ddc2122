package core

import com.bridavia.ebtlibrary.BridaviaEbtLibrary

/** Host callback that receives the library's result when the bag-tag update flow closes. */
fun interface ResultCallback {
    fun onResult(result: BridaviaEbtLibrary.Result)
}
