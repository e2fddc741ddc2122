/*
 * Declares one suspending operation that a background sync job runs to completion.
 */
package com.ey.network.syncmanager.routemap

interface DownloadTask {

    suspend fun downloadAndUpdate()
}
