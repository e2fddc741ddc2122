package com.ixrerex.android.etihad.presentation.viewmodel.home

import android.annotation.SuppressLint
import com.ey.cache.roomdb.entity.HomeBannerEntity
import com.ey.cache.roomdb.entity.ProfileEntity
import com.ey.cache.roomdb.entity.converter.FlightStatusConverter
import com.ey.cache.roomdb.entity.converter.HomeBannersConverter
import com.ey.cache.roomdb.entity.converter.ProfileConverter
import com.ey.cache.roomdb.repository.HomeBannerCacheRepository
import com.ey.cache.roomdb.repository.PublicCacheRepository
import com.ey.cache.roomdb.util.HomeBannerType
import com.ey.model.api.Resource
import com.ey.model.feature.home.HomePageDealResponse
import com.ey.model.feature.home.HomePageGlobalBannerResponse
import com.ey.model.feature.settings.profile.Profile
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
@HiltViewModel
class HomeViewModel @Inject constructor(
    app: BaseApplication,
    private val flightStatusRepository: FlightStatusRepository,
    private val homeBannerCacheRepository: HomeBannerCacheRepository,
    private val publicCacheRepository: PublicCacheRepository,
    private val dispatcherProvider: ThreadDispatchProvider,
    val appUtils: AppUtils,
    private val sharedPreferencesUtils: SharedPreferencesUtils,
    private val profileCacheRepository: ProfileCacheRepository
) : BaseViewModel(app) {

    /**
     * The subclass keeps the generic Map<String, Any> type at runtime, which Gson needs because of
     * type erasure.
     */
    class JsonStringToMapType : TypeToken<Map<String, Any>>()

    private suspend fun insertFlightStatusFlow(viewModel: HomeViewModel, flightStatusKey: String) {
        val flightStatusConverter = FlightStatusConverter()

        /**
         * This suspends until flightStatusFlow completes.
         */
        viewModel.flightStatusRepository.flightStatusFlow.collect(FlightStatusCollector(viewModel, flightStatusKey))

    }

    private suspend fun insertHomeBannersBlock(
        type: HomeBannerType,
        response: Any,
        viewModel: HomeViewModel
    ) {
        return try {
            // The lookup and save run on the IO dispatcher and suspend the caller until the
            // collected flows finish.
            withContext(Dispatchers.IO) {
                insertHomeBannerCoro(type, response, viewModel)
            }
        } catch (_: Exception) {
        }
    }

    private suspend fun insertProfileBlock(profile: Profile, viewModel: HomeViewModel) {
        return try {
            withContext(Dispatchers.IO) {
                insertProfileCoro(profile, viewModel)
            }
        } catch (e: Exception) {
            Timber.d(e.message)
        }
    }

    private suspend fun insertProfileCoro(profile: Profile, viewModel: HomeViewModel) {
        // If the adapter yields null, nothing is written and no user-name fetch follows.
        val json = ProfileConverter().profileAdapter.toJson(profile) ?: return
        // The profile row always uses id 1.
        val profileEntity = ProfileEntity(1, json)
        viewModel.publicCacheRepository.savePublicProfile(profileEntity).collect(
            ProfileInsertedCollector(viewModel))

    }

    private suspend fun insertHomeBannerCoro(
        type: HomeBannerType,
        response: Any,
        viewModel: HomeViewModel
    ) {
        val converter = HomeBannersConverter()
        val jsonString = when (type) {
            // The cast must match the banner type. A mismatch throws ClassCastException, which
            // insertHomeBannersBlock catches, so nothing is saved.
            HomeBannerType.DEALS -> converter.homePageDealAdapter.toJson(response as HomePageDealResponse)
            HomeBannerType.GLOBAL_BANNER -> converter.homeBannerListAdapter.toJson(response as HomePageGlobalBannerResponse.HomepageBannerList)
        }
        val homeBannerCacheRepository = viewModel.homeBannerCacheRepository
        homeBannerCacheRepository.getHomeBanner(type.key).collect(
            BannerStatusCollector(homeBannerCacheRepository, type, jsonString))

    }

    class BannerStatusCollector(
        private val homeBannerCacheRepository: HomeBannerCacheRepository,
        private val type: HomeBannerType,
        private val jsonString: String?
    ) : FlowCollector<Resource> {
        /**
         * An empty or missing cached value means no row exists yet, so it is inserted; otherwise
         * the existing row is replaced through saveHomeBannerList.
         */
        override suspend fun emit(value: Resource) {
            val json = (value.data as? HomeBannerEntity)?.value
            if (json.isNullOrEmpty()) {
                homeBannerCacheRepository.saveHomeBanner(
                    type.key,
                    jsonString.orEmpty()
                ).collect(BannerInsertedCollector)
            } else {
                homeBannerCacheRepository.saveHomeBannerList(
                    type.key,
                    jsonString.orEmpty()
                ).collect(BannerUpdateCollector)
            }
        }
    }

    private object BannerInsertedCollector : FlowCollector<Resource> {
        override suspend fun emit(value: Resource) {
            Timber.d("banner inserted into db")
        }
    }

    private object BannerUpdateCollector : FlowCollector<Resource> {
        override suspend fun emit(value: Resource) {
            Timber.d("banner update into db")
        }
    }

    private class ProfileInsertedCollector(private val viewModel: HomeViewModel) : FlowCollector<Resource> {
        override suspend fun emit(response: Resource)  {
            // Only a data value of exactly true counts as a successful insert. Null, false or any
            // other value is ignored.
            if (response.data == true){
                Timber.d("Profile data inserted @home.")
                // The user name is fetched only for a logged-in user.
                if (viewModel.sharedPreferencesUtils.isUserLoggedIn()) {
                    viewModel.fetchUserName()
                }
            }


        }
    }



}
