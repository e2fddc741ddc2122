/*
 * Fetches the list of home screen widgets.
 */
package com.ixrerex.android.etihad.data.network.service

import com.ixrerex.android.etihad.data.network.NetResult
import com.ixrerex.android.etihad.data.network.openapimodels.Widget
import retrofit2.http.GET

interface PushNotificationService {

    /**
     * The path has no leading slash, so it resolves under the base URL's path, while
     * "/consents"-style paths start at the host root.
     */
    @GET("widgets")
    suspend fun getHomeScreenWidgets(): NetResult<List<Widget>>
}
