package tasks

import auth.DapiTokenProvider

object TaskDispatcher {
    /** Gets an access token for the order service; [callback] receives (token, error). */
    fun requestToken(callback: (String?, String?) -> Unit) = DapiTokenProvider.fetchToken(null, callback)
}
