/*
 * Registers one Koin singleton per Retrofit API interface, so the rest of the app can inject
 * network services by type. Each definition looks up a Retrofit instance in the Koin container by
 * its qualifier name, "retrofit-no-auth" or "retrofit-default", and calls create to build the
 * interface proxy from it. Both named Retrofit instances must be declared in another module that
 * is loaded together with this one. Otherwise the lookup fails when a service is first resolved,
 * because Koin builds a single only when it is first requested. The qualifier chosen on each line
 * is the only thing that decides which Retrofit configuration a service's calls go through.
 */
package com.ixrerex.android.etihad.freamwork.di

import com.ixrerex.android.etihad.data.network.service.ConsentsService
import com.ixrerex.android.etihad.data.network.service.EditPaxDetailService
import com.ixrerex.android.etihad.data.network.service.FlightStatusService
import com.ixrerex.android.etihad.data.network.service.LoyaltyService
import com.ixrerex.android.etihad.data.network.service.PlusgradeService
import com.ixrerex.android.etihad.data.network.service.PnrService
import com.ixrerex.android.etihad.data.network.service.PushNotificationService
import com.ixrerex.android.etihad.data.network.service.RegistryService
import com.ixrerex.android.etihad.data.network.service.TextToIntentService
import com.ixrerex.android.etihad.data.network.service.TokenService
import com.ixrerex.android.etihad.data.network.service.VirtualQueueService
import com.ixrerex.android.etihad.data.network.service.WidgetsService
import com.ixrerex.android.etihad.data.network.service.config.AppRemoteConfigService
import com.ixrerex.android.etihad.data.network.service.config.CommonService
import com.ixrerex.android.etihad.data.network.service.data.AirlinesService
import com.ixrerex.android.etihad.data.network.service.data.AirportsService
import com.ixrerex.android.etihad.data.network.service.data.CabinClassService
import com.ixrerex.android.etihad.data.network.service.data.EquipmentService
import com.ixrerex.android.etihad.data.network.service.data.FirstLaunchCarouselService
import com.ixrerex.android.etihad.data.network.service.data.GenderService
import com.ixrerex.android.etihad.data.network.service.data.LocalesService
import com.ixrerex.android.etihad.data.network.service.data.LoyaltyProgramsService
import com.ixrerex.android.etihad.data.network.service.data.MealTypesService
import com.ixrerex.android.etihad.data.network.service.data.OndFlightStatusService
import com.ixrerex.android.etihad.data.network.service.data.OndService
import com.ixrerex.android.etihad.data.network.service.data.StatusTypesService
import com.ixrerex.android.etihad.data.network.service.data.WheelchairTypesService
import com.ixrerex.android.etihad.data.network.service.i18n.CombinedTranslationService
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

/**
 * Each single is keyed by its interface type, so every injection point receives the same proxy for
 * the life of the Koin application. To move a service to the other client, change only the
 * qualifier string. The string must match the name used where the Retrofit instance is declared
 * exactly, or resolution fails at runtime rather than at compile time.
 */
val apiServiceModule: Module = module {
    /** 'retrofit-no-auth' services */

    // auth
    single { get<Retrofit>(named("retrofit-no-auth")).create<TokenService>() }

    /** 'retrofit-default' services */

    // pnr
    single { get<Retrofit>(named("retrofit-default")).create<PnrService>() }

    // loyalty
    single { get<Retrofit>(named("retrofit-default")).create<LoyaltyService>() }

    // push notification
    single { get<Retrofit>(named("retrofit-default")).create<PushNotificationService>() }

    // tti
    single { get<Retrofit>(named("retrofit-default")).create<TextToIntentService>() }

    // WidgetsService has no label comment, but it belongs to the "retrofit-default" group like its
    // neighbours. It is built from the same Retrofit instance as PnrService and the other services
    // above it.
    single { get<Retrofit>(named("retrofit-default")).create<WidgetsService>() }

    // flight status
    single { get<Retrofit>(named("retrofit-default")).create<FlightStatusService>() }

    /** Registry services */

    // Registry
    single { get<Retrofit>(named("retrofit-no-auth")).create<RegistryService>() }

    // Common service
    single { get<Retrofit>(named("retrofit-no-auth")).create<CommonService>() }

    // App remote config
    single { get<Retrofit>(named("retrofit-no-auth")).create<AppRemoteConfigService>() }

    // Airport
    single { get<Retrofit>(named("retrofit-no-auth")).create<AirportsService>() }

    // Locales
    single { get<Retrofit>(named("retrofit-no-auth")).create<LocalesService>() }

    // Ond
    single { get<Retrofit>(named("retrofit-no-auth")).create<OndService>() }

    // Airlines
    single { get<Retrofit>(named("retrofit-no-auth")).create<AirlinesService>() }

    // Loyalty Programs Subservice
    single { get<Retrofit>(named("retrofit-no-auth")).create<LoyaltyProgramsService>() }

    // Wheelchair Subservice
    single { get<Retrofit>(named("retrofit-no-auth")).create<WheelchairTypesService>() }

    // Cabin Class
    single { get<Retrofit>(named("retrofit-no-auth")).create<CabinClassService>() }

    // Ond flight status
    single { get<Retrofit>(named("retrofit-no-auth")).create<OndFlightStatusService>() }

    // First launch carousel
    single { get<Retrofit>(named("retrofit-no-auth")).create<FirstLaunchCarouselService>() }

    // Equipment types
    single { get<Retrofit>(named("retrofit-no-auth")).create<EquipmentService>() }

    // Gender types
    single { get<Retrofit>(named("retrofit-no-auth")).create<GenderService>() }

    // Meal types
    single { get<Retrofit>(named("retrofit-no-auth")).create<MealTypesService>() }

    // Status types
    single { get<Retrofit>(named("retrofit-no-auth")).create<StatusTypesService>() }

    // Edit Pax Detail Service
    single { get<Retrofit>(named("retrofit-no-auth")).create<EditPaxDetailService>() }

    // Combined translation service
    single { get<Retrofit>(named("retrofit-no-auth")).create<CombinedTranslationService>() }

    // PlusGrade service
    single { get<Retrofit>(named("retrofit-no-auth")).create<PlusgradeService>() }

    // This service sits after the no-auth reference-data block, but it resolves
    // "retrofit-default". The "Registry services" heading above therefore does not describe it, so
    // check the qualifier on each line rather than relying on section position.
    single { get<Retrofit>(named("retrofit-default")).create<VirtualQueueService>() }

    // ConsentsService also uses "retrofit-default". It shares the same Retrofit instance, and
    // therefore the same client configuration, as VirtualQueueService and the services in the
    // first default group.
    single { get<Retrofit>(named("retrofit-default")).create<ConsentsService>() }
}
