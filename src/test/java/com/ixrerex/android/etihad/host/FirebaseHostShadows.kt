package com.ixrerex.android.etihad.host

import com.ixrerex.android.etihad.BuildConfig
import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The Robolectric host's network for Firebase: Google's Remote Config and Installations servers can't be
 * reached here, so the host sends the real Firebase clients' requests to the stand-in back end on this
 * machine (the host of the app's own base URLs). Registered for every test in robolectric.properties.
 */
private val standInRoot: String
    get() = URL(BuildConfig.AEM_BASE_URL).let { "${it.protocol}://${it.host}:${it.port}" }

@Implements(className = "com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient", isInAndroidSdk = false)
class ShadowConfigFetchHttpClient {
    @Implementation
    protected fun getFetchUrl(projectNumber: String, namespace: String): String =
        "$standInRoot/firebase/v1/projects/$projectNumber/namespaces/$namespace:fetch"
}

@Implements(className = "com.google.firebase.installations.remote.FirebaseInstallationServiceClient", isInAndroidSdk = false)
class ShadowFirebaseInstallationServiceClient {
    @Implementation
    protected fun getFullyQualifiedRequestUri(resourceName: String): URL =
        URL("$standInRoot/firebase/installations/v1/$resourceName")
}
