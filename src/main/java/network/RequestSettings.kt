package network

/** What every request of the other app carries: the back end's base URL and the app version. */
class RequestSettings(val baseUrl: String, val appVersion: String)
