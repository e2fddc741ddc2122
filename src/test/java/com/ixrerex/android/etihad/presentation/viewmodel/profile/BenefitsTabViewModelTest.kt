/*
 * Drives BenefitsTabViewModel through a real ProfileRepositoryImpl whose Retrofit services point
 * at a LocalHttpServer, so the calls, headers and bodies the repository sends can be checked. The
 * server's handler reads the mutable fields customLimit, userBenefitsStatus, catalogueStatus and
 * selected when each request arrives. Each test can therefore shape the answers before calling
 * getAllCoreBenefits. A saveBenefits post appends to selected, so the next getBenefits answer
 * marks the saved choice. Tests await benefitsState or saveState, then inspect the state and
 * server.requests.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.profile

import com.ey.model.api.Resource
import com.ey.model.eygbenefits.Benefits
import com.ey.model.feature.settings.profile.ProfileData
import com.ey.network.RetrofitClient
import com.ey.network.apiservice.CoreBenefitsApiService
import com.ey.network.apiservice.ProfileApiService
import com.ey.network.apiservice.UserBenefitsApiService
import com.ey.testing.LocalHttpServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixrerex.android.etihad.data.repository_impl.settings.profile.ProfileRepositoryImpl
import com.ixrerex.android.etihad.presentation.ui.profile.BenefitTypes
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph
import com.ixrerex.android.etihad.presentation.viewmodel.StandInAccountGraph.Companion.await
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The benefits tab of a Gold member: the tier's catalogue entries (AEM) merged with the member's
 * own choices (loyalty service), served by a local server in the shapes those services answer.
 */
@RunWith(RobolectricTestRunner::class)
class BenefitsTabViewModelTest {
    private val graph = StandInAccountGraph()
    /**
     * A concurrent list, since the server's handler appends to it while the test seeds and reads
     * it.
     */
    private val selected = CopyOnWriteArrayList<String>()
    private var customLimit = 2
    private var userBenefitsStatus = 200
    private var catalogueStatus = 200

    /**
     * Five catalogue entries given as code, type and tier, with the tier spelled in mixed case.
     * The first test expects only LOUNGE among the core benefits, so the Silver core entry is left
     * out for this Gold member.
     */
    private val catalogue = listOf(
        Triple("LOUNGE", "Core", "Gold"), Triple("PRIORITY", "Core", "Silver"),
        Triple("UPG1", "Custom", "GOLD"), Triple("LNG2", "Custom", "Gold"), Triple("HOTEL1", "Beyond", "Gold"),
    ).joinToString(",", "[", "]") { (code, type, tier) ->
        """{"benefitCode":"$code","benefitType":"$type","benefitTier":"$tier","benefitTitle":"$code"}"""
    }

    /**
     * The selected flag is worked out when the answer is built, so a code saved earlier comes back
     * as selected.
     */
    private fun userBenefit(code: String) =
        """{"benefitPoolCode":"GOLD-2025","benefitCode":"$code","selectable":true,"selected":${code in selected},"voucherQty":1}"""

    /**
     * Routes on the path suffix. Any other path gets 404 with an empty object.
     */
    private val server = LocalHttpServer { request ->
        when {
            request.path.endsWith("/profile/user-benefits.json") -> catalogueStatus to catalogue
            // The token returned here is the one the getBenefits request must then carry in its
            // cookie header.
            request.path.endsWith("/onejwt") -> 200 to "one-jwt"
            request.path.endsWith("/getBenefits") -> userBenefitsStatus to
                """{"data":{"customBenefitsLimit":$customLimit,"beyondBenefitsLimit":1,
                   "customBenefits":[${userBenefit("UPG1")},${userBenefit("LNG2")}],"beyondBenefits":[${userBenefit("HOTEL1")}]}}"""
            request.path.endsWith("/saveBenefits") -> {
                // Every code in the posted selectedBenefits is appended, so saving the same code
                // twice adds it twice.
                JsonParser.parseString(request.body).asJsonObject["selectedBenefits"].asJsonArray
                    .forEach { selected += it.asJsonObject["benefitCode"].asString }
                200 to "saved"
            }
            else -> 404 to "{}"
        }
    }

    private val viewModel: BenefitsTabViewModel = run {
        val retrofit = RetrofitClient(server.baseUrl, OkHttpClient(), Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
            .buildRetrofit()
        val repository = ProfileRepositoryImpl(
            retrofit.create(ProfileApiService::class.java), retrofit.create(CoreBenefitsApiService::class.java),
            retrofit.create(UserBenefitsApiService::class.java), graph.prefs
        )
        BenefitsTabViewModel(repository, graph.prefs, graph.adobeEventTracker(), graph.adobePageTracker).apply {
            // The profile is set before any load, since the tier code NG here is what the
            // request's tier of Gold is derived from.
            profileData = Gson().fromJson(
                """{"profile":{"ffp":"100234567891","eliteTierCode":"NG","eliteTierExpirationDate":"2027-02-28"}}""",
                ProfileData::class.java
            )
        }
    }

    @After
    fun tearDown() {
        // The server is closed before the graph, mirroring construction order.
        server.close()
        graph.close()
    }

    /**
     * A null list yields an empty list, so assertions fail on content rather than on null.
     */
    private fun codes(benefits: List<Benefits>?) = benefits.orEmpty().map { it.benefitCode }
    private fun chosen(benefits: List<Benefits>?) = benefits.orEmpty().filter { it.selected }.map { it.benefitCode }

    @Test
    fun theTiersBenefitsShowAndAChoiceIsSaved() {
        viewModel.getAllCoreBenefits()

        val tab = await { (viewModel.benefitsState.value as? Resource.Success)?.data }
        // Only the Gold core entry shows; the Silver core entry is dropped.
        assertEquals(listOf("LOUNGE"), codes(tab.coreTierBenefits))
        assertEquals(listOf("UPG1", "LNG2"), codes(tab.customBenefits))
        assertEquals(listOf("HOTEL1"), codes(tab.beyondBenefits))
        assertEquals("NG", tab.tierLevel)
        val request = server.requests.first { it.path.endsWith("/getBenefits") }
        // The jwt from the onejwt call is sent as the named cookie.
        assertEquals("ey-sso-prod-cms-one-jwt=one-jwt", request.headers["cookie"])
        assertEquals("Gold", JsonParser.parseString(request.body).asJsonObject["tier"].asString)

        // Saves only the first custom benefit, UPG1.
        viewModel.saveUserBenefits(BenefitTypes.Custom, tab.customBenefits!!.take(1))

        await { (viewModel.saveState.value as? Resource.Success)?.data }
        val saved = server.requests.first { it.path.endsWith("/saveBenefits") }
        assertEquals("GOLD-2025", JsonParser.parseString(saved.body).asJsonObject["benefitPoolCode"].asString)
        // After the save the state is refreshed from getBenefits, which now marks UPG1 as
        // selected.
        assertEquals(listOf("UPG1"), chosen((viewModel.benefitsState.value as Resource.Success).data!!.customBenefits))
    }

    @Test
    fun withNoChoicesLeftOnlyTheChosenOnesShow() {
        // With no custom choices left, the custom list keeps only what is already selected. The
        // beyond list, whose limit stays 1, still shows its entry.
        selected += "LNG2"
        customLimit = 0

        viewModel.getAllCoreBenefits()

        val tab = await { (viewModel.benefitsState.value as? Resource.Success)?.data }
        assertEquals(listOf("LNG2"), codes(tab.customBenefits))
        assertEquals(listOf("HOTEL1"), codes(tab.beyondBenefits))
    }

    @Test
    fun aFailedLoadOfTheMembersChoicesIsReported() {
        userBenefitsStatus = 500

        viewModel.getAllCoreBenefits()

        // Reaching an Error state is itself the check.
        await { viewModel.benefitsState.value as? Resource.Error<*> }
    }

    @Test
    fun aFailedLoadOfTheTiersCatalogueIsReported() {
        catalogueStatus = 500

        viewModel.getAllCoreBenefits()

        await { viewModel.benefitsState.value as? Resource.Error<*> }
    }

    @Test
    fun aSaveWhoseRefreshFailsEndsInAnError() {
        viewModel.getAllCoreBenefits()
        val tab = await { (viewModel.benefitsState.value as? Resource.Success)?.data }
        // The status is changed after the first load, so only the reload that follows the save
        // fails. The saveBenefits call itself still answers 200.
        userBenefitsStatus = 500

        viewModel.saveUserBenefits(BenefitTypes.Custom, tab.customBenefits!!.take(1))

        await { viewModel.saveState.value as? Resource.Error<*> }
    }
}
