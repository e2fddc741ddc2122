/*
 * Declares the Koin module `repositories`, which wires the app's data layer. For most data sets it
 * binds a private SharedPreferences file under a string qualifier, then a storage that reads that
 * qualified file, then a repository built from the storage and other singletons. Every binding is
 * a single, so each type has one instance per Koin container, created when it is first requested.
 * Constructor arguments other than the preferences come from unqualified get() calls, which Koin
 * resolves by parameter type from this module or any other loaded module. The qualifier and the
 * file name are separate strings: the qualifier only links a binding to its reader inside Koin,
 * while the file name decides which data on disk is read.
 */
package com.ixrerex.android.etihad.freamwork.di

import android.content.Context
import android.content.SharedPreferences
import com.ixrerex.android.etihad.data.repositories.ConsentsRepository
import com.ixrerex.android.etihad.data.repositories.EditPaxDetailsRepository
import com.ixrerex.android.etihad.data.repositories.FlightStatusRepository
import com.ixrerex.android.etihad.data.repositories.ItineraryRepository
import com.ixrerex.android.etihad.data.repositories.LoyaltyRepository
import com.ixrerex.android.etihad.data.repositories.NotificationRepository
import com.ixrerex.android.etihad.data.repositories.PlusgradeRepository
import com.ixrerex.android.etihad.data.repositories.RegistryRepository
import com.ixrerex.android.etihad.data.repositories.TokenRepository
import com.ixrerex.android.etihad.data.repositories.VirtualQueueRepository
import com.ixrerex.android.etihad.data.repositories.config.AppRemoteConfigRepository
import com.ixrerex.android.etihad.data.repositories.config.CommonRepository
import com.ixrerex.android.etihad.data.repositories.data.AirlinesRepository
import com.ixrerex.android.etihad.data.repositories.data.AirportsRepository
import com.ixrerex.android.etihad.data.repositories.data.CabinClassRepository
import com.ixrerex.android.etihad.data.repositories.data.EquipmentRepository
import com.ixrerex.android.etihad.data.repositories.data.FirstLaunchCarouselRepository
import com.ixrerex.android.etihad.data.repositories.data.GenderRepository
import com.ixrerex.android.etihad.data.repositories.data.LocalesRepository
import com.ixrerex.android.etihad.data.repositories.data.LoyaltyProgramsRepository
import com.ixrerex.android.etihad.data.repositories.data.MealTypesRepository
import com.ixrerex.android.etihad.data.repositories.data.OndFlightStatusRepository
import com.ixrerex.android.etihad.data.repositories.data.OndRepository
import com.ixrerex.android.etihad.data.repositories.data.StatusTypesRepository
import com.ixrerex.android.etihad.data.repositories.data.WheelchairTypesRepository
import com.ixrerex.android.etihad.data.repositories.data.WidgetsRepository
import com.ixrerex.android.etihad.data.repositories.i18n.AirportsTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.AppTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CitiesTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CombinedTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.CountriesTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.FirstLaunchCarouselTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.GenderTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.MealsTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.StatusesTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.TitlesTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.UrlsTranslationRepository
import com.ixrerex.android.etihad.data.repositories.i18n.WheelchairTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.storage.FlightStatusStorage
import com.ixrerex.android.etihad.data.storage.ItineraryStorage
import com.ixrerex.android.etihad.data.storage.LoyaltyStorage
import com.ixrerex.android.etihad.data.storage.NotificationStorage
import com.ixrerex.android.etihad.data.storage.RateAppStorage
import com.ixrerex.android.etihad.data.storage.RegistryStorage
import com.ixrerex.android.etihad.data.storage.TokenStorage
import com.ixrerex.android.etihad.data.storage.config.AppRemoteConfigStorage
import com.ixrerex.android.etihad.data.storage.config.CommonStorage
import com.ixrerex.android.etihad.data.storage.data.AirlinesStorage
import com.ixrerex.android.etihad.data.storage.data.AirportsStorage
import com.ixrerex.android.etihad.data.storage.data.CabinClassStorage
import com.ixrerex.android.etihad.data.storage.data.EquipmentStorage
import com.ixrerex.android.etihad.data.storage.data.FirstLaunchCarouselStorage
import com.ixrerex.android.etihad.data.storage.data.GenderStorage
import com.ixrerex.android.etihad.data.storage.data.LocalesStorage
import com.ixrerex.android.etihad.data.storage.data.LoyaltyProgramsStorage
import com.ixrerex.android.etihad.data.storage.data.MealTypesStorage
import com.ixrerex.android.etihad.data.storage.data.OndFlightStatusStorage
import com.ixrerex.android.etihad.data.storage.data.OndStorage
import com.ixrerex.android.etihad.data.storage.data.StatusTypesStorage
import com.ixrerex.android.etihad.data.storage.data.WheelchairTypesStorage
import com.ixrerex.android.etihad.data.storage.data.WidgetsStorage
import com.ixrerex.android.etihad.data.storage.i18n.AirportsTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.AppTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.CitiesTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.CombinedTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.CountriesTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.FirstLaunchCarouselTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.GenderTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.MealsTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.StatusesTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.TitlesTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.UrlsTranslationStorage
import com.ixrerex.android.etihad.data.storage.i18n.WheelchairTranslationStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Each data set keeps its own SharedPreferences file (bound under a named qualifier),
// a storage on top of it and a repository on top of the storage.
val repositories = module {
    // Every SharedPreferences binding here carries a qualifier and none is unqualified. A consumer
    // must ask with the matching named(...) value, because a plain get<SharedPreferences>() finds
    // no definition.
    single<SharedPreferences>(named("DEFAULT")) {
        // androidContext() only works if startKoin registered a context; otherwise Koin throws
        // when this single is first resolved. getSharedPreferences hands back the same object for
        // the same name within a process. If the name is new, it returns an empty set of
        // preferences, so renaming a file string here silently starts from no stored data.
        // MODE_PRIVATE keeps the file readable only by this app's user id.
        androidContext().getSharedPreferences("APP_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // This single AppPersistedStorage instance is shared by every definition that asks for it
    // (EditPaxDetailsRepository, PlusgradeRepository, ...), so all of them sit on the one DEFAULT file.
    single { AppPersistedStorage(get<SharedPreferences>(named("DEFAULT"))) }
    // Koin builds single definitions lazily on the first get, so a definition can take a type
    // declared further down. Declaration order inside the module has no effect.
    single {
        // ItineraryStorage takes no constructor arguments, so none of its state comes from a
        // preferences file bound in this module.
        ItineraryStorage()
    }
    // The explicit type argument pins the first lookup to the ItineraryStorage definition. The
    // other two arguments are inferred from the constructor's parameter types, and two parameters
    // of the same type would receive the same singleton.
    single { ItineraryRepository(get<ItineraryStorage>(), get(), get()) }
    single { NotificationStorage() }
    single { NotificationRepository(get<NotificationStorage>()) }
    // Both arguments are inferred. A type with no definition in any loaded module is only reported
    // when this repository is first requested, not when the module loads.
    single { EditPaxDetailsRepository(get(), get()) }

    // Token data lives in its own file, so clearing or replacing the DEFAULT file does not touch
    // it.
    single<SharedPreferences>(named("TOKEN")) {
        androidContext().getSharedPreferences("TOKEN_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // Besides the TOKEN file, TokenStorage takes one more dependency, resolved by its parameter
    // type.
    single { TokenStorage(get<SharedPreferences>(named("TOKEN")), get()) }
    single { TokenRepository(get(), get()) }
    // Unlike most data sets here, loyalty has no preferences file: LoyaltyStorage keeps it in Realm.
    single { LoyaltyStorage() }
    single { LoyaltyRepository(get(), get(), get()) }

    single<SharedPreferences>(named("REGISTRY")) {
        androidContext().getSharedPreferences("REGISTRY_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { RegistryStorage(get<SharedPreferences>(named("REGISTRY"))) }
    // Each get() fills one constructor parameter in order, with the type taken from that
    // parameter. Adding or removing a constructor parameter therefore means adding or removing one
    // get() here. Because every call is identical, this list cannot put a value in the wrong slot.
    // If any dependency in the list needed RegistryRepository back, the result would be a cycle
    // that Koin cannot build.
    single { RegistryRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    single<SharedPreferences>(named("COMMON")) {
        androidContext().getSharedPreferences("COMMON_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { CommonStorage(get<SharedPreferences>(named("COMMON"))) }
    // Most repositories below take three arguments: their own storage plus two more resolved by
    // type.
    single { CommonRepository(get(), get(), get()) }

    single<SharedPreferences>(named("APP_REMOTE_CONFIG")) {
        androidContext().getSharedPreferences("APP_REMOTE_CONFIG_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // This storage reads only the APP_REMOTE_CONFIG file. Remote config values cached there
    // therefore stay apart from the COMMON data above.
    single { AppRemoteConfigStorage(get<SharedPreferences>(named("APP_REMOTE_CONFIG"))) }
    single { AppRemoteConfigRepository(get(), get(), get()) }

    single<SharedPreferences>(named("AIRPORTS")) {
        androidContext().getSharedPreferences("AIRPORTS_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { AirportsStorage(get<SharedPreferences>(named("AIRPORTS"))) }
    // AirportsRepository takes more dependencies than the other data repositories, all resolved by
    // type on its first request.
    single { AirportsRepository(get(), get(), get(), get(), get(), get(), get()) }

    single<SharedPreferences>(named("LOCALES")) {
        androidContext().getSharedPreferences("LOCALES_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { LocalesStorage(get<SharedPreferences>(named("LOCALES"))) }
    single { LocalesRepository(get(), get(), get()) }

    single<SharedPreferences>(named("OND")) {
        androidContext().getSharedPreferences("OND_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { OndStorage(get<SharedPreferences>(named("OND"))) }
    // OndRepository and OndFlightStatusRepository further down use separate files and storages, so
    // their cached data is stored independently.
    single { OndRepository(get(), get(), get()) }

    single<SharedPreferences>(named("AIRLINES")) {
        androidContext().getSharedPreferences("AIRLINES_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { AirlinesStorage(get<SharedPreferences>(named("AIRLINES"))) }
    single { AirlinesRepository(get(), get(), get()) }

    single<SharedPreferences>(named("LOYALTY_PROGRAMS")) {
        androidContext().getSharedPreferences("LOYALTY_PROGRAMS_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { LoyaltyProgramsStorage(get<SharedPreferences>(named("LOYALTY_PROGRAMS"))) }
    single { LoyaltyProgramsRepository(get(), get(), get()) }

    single<SharedPreferences>(named("MEAL_TYPES")) {
        androidContext().getSharedPreferences("MEAL_TYPES_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { MealTypesStorage(get<SharedPreferences>(named("MEAL_TYPES"))) }
    single { MealTypesRepository(get(), get(), get()) }

    single<SharedPreferences>(named("GENDER")) {
        androidContext().getSharedPreferences("GENDER_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { GenderStorage(get<SharedPreferences>(named("GENDER"))) }
    single { GenderRepository(get(), get(), get()) }

    // The qualifier string is only a Koin key, so it must match the one on the
    // WheelchairTypesStorage line exactly, character for character. It does not have to match the
    // file name.
    single<SharedPreferences>(named("WHELLCHAIR_TYPES")) {
        // The file name is the data stored on the device; changing it would leave the existing
        // wheelchair data unread.
        androidContext().getSharedPreferences("WHEELCHAIR_TYPES_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // The named value must equal the qualifier on the binding above, or Koin finds no
    // SharedPreferences for this storage.
    single { WheelchairTypesStorage(get<SharedPreferences>(named("WHELLCHAIR_TYPES"))) }
    single { WheelchairTypesRepository(get(), get(), get()) }

    single<SharedPreferences>(named("STATUS_TYPES")) {
        androidContext().getSharedPreferences("STATUS_TYPES_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { StatusTypesStorage(get<SharedPreferences>(named("STATUS_TYPES"))) }
    single { StatusTypesRepository(get(), get(), get()) }

    single<SharedPreferences>(named("OND_FLIGHT_STATUS")) {
        androidContext().getSharedPreferences("OND_FLIGHT_STATUS_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { OndFlightStatusStorage(get<SharedPreferences>(named("OND_FLIGHT_STATUS"))) }
    single { OndFlightStatusRepository(get(), get(), get()) }

    single<SharedPreferences>(named("FIRST_LAUNCH_CAROUSEL")) {
        androidContext().getSharedPreferences("FIRST_LAUNCH_CAROUSEL_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { FirstLaunchCarouselStorage(get<SharedPreferences>(named("FIRST_LAUNCH_CAROUSEL"))) }
    single { FirstLaunchCarouselRepository(get(), get(), get()) }

    // Here too the qualifier and the file name are spelled differently. Only the qualifier has to
    // match the storage line below.
    single<SharedPreferences>(named("AIRPORT_TRANSLATION")) {
        androidContext().getSharedPreferences("AIRPORTS_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // Each translation storage takes its own file plus two further dependencies, resolved by their
    // parameter types.
    single { AirportsTranslationStorage(get<SharedPreferences>(named("AIRPORT_TRANSLATION")), get(), get()) }
    // The explicit storage type fixes which definition fills the first parameter; the second is
    // inferred.
    single { AirportsTranslationRepository(get<AirportsTranslationStorage>(), get()) }

    single<SharedPreferences>(named("APP_TRANSLATION")) {
        androidContext().getSharedPreferences("APP_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { AppTranslationStorage(get<SharedPreferences>(named("APP_TRANSLATION")), get(), get()) }
    // Unlike its siblings, this repository infers both arguments, so its first parameter's
    // declared type alone selects the storage definition.
    single { AppTranslationRepository(get(), get()) }

    single<SharedPreferences>(named("CITY_TRANSLATION")) {
        androidContext().getSharedPreferences("CITIES_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { CitiesTranslationStorage(get<SharedPreferences>(named("CITY_TRANSLATION")), get(), get()) }
    single { CitiesTranslationRepository(get<CitiesTranslationStorage>(), get()) }

    // Same split as cities: a singular qualifier over a plural file name.
    single<SharedPreferences>(named("COUNTRY_TRANSLATION")) {
        androidContext().getSharedPreferences("COUNTRIES_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { CountriesTranslationStorage(get<SharedPreferences>(named("COUNTRY_TRANSLATION")), get(), get()) }
    single { CountriesTranslationRepository(get<CountriesTranslationStorage>(), get()) }

    single<SharedPreferences>(named("MEALS_TRANSLATION")) {
        androidContext().getSharedPreferences("MEALS_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { MealsTranslationStorage(get<SharedPreferences>(named("MEALS_TRANSLATION")), get(), get()) }
    single { MealsTranslationRepository(get<MealsTranslationStorage>(), get()) }

    single<SharedPreferences>(named("GENDER_TRANSLATION")) {
        androidContext().getSharedPreferences("GENDER_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { GenderTranslationStorage(get<SharedPreferences>(named("GENDER_TRANSLATION")), get(), get()) }
    single { GenderTranslationRepository(get<GenderTranslationStorage>(), get()) }

    single<SharedPreferences>(named("WHEELCHAIR_TRANSLATION")) {
        androidContext().getSharedPreferences("WHEELCHAIR_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { WheelchairTranslationStorage(get<SharedPreferences>(named("WHEELCHAIR_TRANSLATION")), get(), get()) }
    single { WheelchairTranslationRepository(get<WheelchairTranslationStorage>(), get()) }

    single<SharedPreferences>(named("STATUSES_TRANSLATION")) {
        androidContext().getSharedPreferences("STATUSES_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // StatusesTranslationStorage is independent of StatusTypesStorage; each keeps its own file and
    // qualifier.
    single { StatusesTranslationStorage(get<SharedPreferences>(named("STATUSES_TRANSLATION")), get(), get()) }
    single { StatusesTranslationRepository(get<StatusesTranslationStorage>(), get()) }

    single<SharedPreferences>(named("TITLES_TRANSLATION")) {
        androidContext().getSharedPreferences("TITLES_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { TitlesTranslationStorage(get<SharedPreferences>(named("TITLES_TRANSLATION")), get(), get()) }
    single { TitlesTranslationRepository(get<TitlesTranslationStorage>(), get()) }

    single<SharedPreferences>(named("URLS_TRANSLATION")) {
        androidContext().getSharedPreferences("URLS_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // URL translations follow the same three-argument storage pattern, with the file first and two
    // dependencies by type.
    single { UrlsTranslationStorage(get<SharedPreferences>(named("URLS_TRANSLATION")), get(), get()) }
    single { UrlsTranslationRepository(get<UrlsTranslationStorage>(), get()) }

    single<SharedPreferences>(named("FIRST_LAUNCH_CAROUSEL_TRANSLATION")) {
        androidContext().getSharedPreferences("FIRST_LAUNCH_CAROUSEL_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // The multi-line form is only layout; it is built the same way as the other translation
    // storages.
    single {
        FirstLaunchCarouselTranslationStorage(get<SharedPreferences>(named("FIRST_LAUNCH_CAROUSEL_TRANSLATION")), get(), get())
    }
    single { FirstLaunchCarouselTranslationRepository(get<FirstLaunchCarouselTranslationStorage>(), get()) }

    single<SharedPreferences>(named("CABIN_CLASSES")) {
        androidContext().getSharedPreferences("CABIN_CLASSES_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { CabinClassStorage(get<SharedPreferences>(named("CABIN_CLASSES"))) }
    // CabinClassRepository takes four arguments, one more than the other data repositories; all
    // are resolved by type.
    single { CabinClassRepository(get(), get(), get(), get()) }

    single<SharedPreferences>(named("WIDGETS")) {
        androidContext().getSharedPreferences("WIDGETS_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { WidgetsStorage(get<SharedPreferences>(named("WIDGETS"))) }
    // WidgetsRepository takes two arguments, so it is built from fewer dependencies than its
    // data-set siblings.
    single { WidgetsRepository(get(), get()) }

    single<SharedPreferences>(named("EQUIPMENT")) {
        androidContext().getSharedPreferences("EQUIPMENT_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    single { EquipmentStorage(get<SharedPreferences>(named("EQUIPMENT"))) }
    single { EquipmentRepository(get(), get(), get()) }
    // No preferences file is bound for PlusgradeRepository here; both of its arguments are
    // resolved by type.
    single { PlusgradeRepository(get(), get()) }

    single<SharedPreferences>(named("RATE_APP")) {
        androidContext().getSharedPreferences("RATE_APP_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // No repository in this module takes RateAppStorage by an explicit type, so whoever needs it
    // resolves the storage itself.
    single { RateAppStorage(get<SharedPreferences>(named("RATE_APP"))) }

    single<SharedPreferences>(named("COMBINED_TRANSLATION")) {
        androidContext().getSharedPreferences("COMBINED_TRANSLATION_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // This translation storage takes only one extra dependency after its file, unlike the others,
    // which take two.
    single { CombinedTranslationStorage(get<SharedPreferences>(named("COMBINED_TRANSLATION")), get()) }
    // The first request for this repository creates every single it reaches that does not exist
    // yet, on the calling thread. Resolving it early can therefore open many preferences files at
    // once. Its argument list follows the same one-get-per-parameter rule as RegistryRepository.
    single { CombinedTranslationRepository(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    single<SharedPreferences>(named("FLIGHT_STATUS")) {
        androidContext().getSharedPreferences("FLIGHT_STATUS_REPOSITORY_PREFERENCE", Context.MODE_PRIVATE)
    }
    // Flight status data is kept apart from the OND_FLIGHT_STATUS file; the two storages do not
    // share a file.
    single { FlightStatusStorage(get<SharedPreferences>(named("FLIGHT_STATUS"))) }
    single { FlightStatusRepository(get(), get()) }
    // VirtualQueueRepository and ConsentsRepository each take one dependency resolved by type, and
    // no file is bound for them here.
    single { VirtualQueueRepository(get()) }
    single { ConsentsRepository(get()) }
}
