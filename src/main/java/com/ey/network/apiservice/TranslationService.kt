/*
 * Declares Retrofit calls for the label version file and for a labels file chosen by language and
 * version.
 */
package com.ey.network.apiservice

import com.ey.model.aem.VersionResponseData
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface TranslationService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative path in getJsonFile.
     */
    @GET("/ada-storage/version-file.json")
    fun getFileVersion(): Call<VersionResponseData>

    @GET("ada-storage/{langIsoCode}/{version}/labels.json")
    fun getJsonFile(
        @Path("langIsoCode") languageIsoCode: String?,
        @Path("version") latestVersionToDownload: String?
    ): Call<ResponseBody>
}
