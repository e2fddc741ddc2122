/*
 * Supplies the first-launch login prompt with carousel slides and button labels, and turns each
 * button press into a navigation event. At construction the carousel list is sorted by weight and
 * mapped into three parallel lists of titles, texts and image URLs, so index i in each list
 * describes the same slide. The language comes from the locale string in persisted storage, read
 * while those lists are built.
 */
package com.ixrerex.android.etihad.presentation.screens.loginprompt

import com.ixrerex.android.etihad.R
import com.ixrerex.android.etihad.data.navigation.LoginPromptNavigation
import com.ixrerex.android.etihad.data.repositories.data.FirstLaunchCarouselRepository
import com.ixrerex.android.etihad.data.repositories.i18n.FirstLaunchCarouselTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.data.urlDataModels.data.FirstTimeCarousel.FirstTimeCarouselItem
import com.ixrerex.android.etihad.freamwork.providers.string.StringProvider
import com.ixrerex.android.etihad.presentation.screens.base.BaseViewModel
import java.util.Locale

class LoginPromptViewModel(
    stringProvider: StringProvider, private val carouselRepository: FirstLaunchCarouselRepository,
    private val appPersistedStorage: AppPersistedStorage,
    private val carouselTranslationRepository: FirstLaunchCarouselTranslationRepository
) : BaseViewModel<LoginPromptNavigation>() {

    /**
     * Translated image paths are appended to this prefix by plain string concatenation, with no
     * separator added.
     */
    private val imageUrlResourceBase = "https://resources.airline.example/mobile-apps/oneapp/"

    /**
     * Sorted in ascending order, and sortedBy is stable: weights 3, 1, 1 give the second, third,
     * then first item.
     */
    private val items: List<FirstTimeCarouselItem> =
        carouselRepository.firstLaunchCarouselList.sortedBy { it.weight }
    val titles = items.map { item: FirstTimeCarouselItem ->
        carouselTranslationRepository.translate(
            item.title,
            locale = currentLocale
        )
    }
    val texts = items.map { item: FirstTimeCarouselItem ->
        carouselTranslationRepository.translate(
            item.text,
            locale = currentLocale
        )
    }
    val imageUrls = items.map { item: FirstTimeCarouselItem ->
        imageUrlResourceBase + carouselTranslationRepository.translate(item.imageUrl, locale = currentLocale)
    }
    /**
     * Resolved once when the view model is created, so a later locale change leaves these labels
     * as they were.
     */
    val joinButtonTitle =
        stringProvider.getLocaleString(R.string.first_time_login_screen_join_button_title)
    val loginButtonTitle =
        stringProvider.getLocaleString(R.string.first_time_login_screen_button_login)
    val visitorButtonTitle =
        stringProvider.getLocaleString(R.string.first_time_login_continue_as_visitor_button_title)

    /**
     * This is a getter without a backing field, so the initializers above can use it even though
     * it is declared after them. Each read builds a new Locale from the stored value.
     */
    private val currentLocale: Locale get() = Locale(appPersistedStorage.locale)

    val persistedStorage: AppPersistedStorage get() = appPersistedStorage

    /** The repository's list as it is now (items above is a snapshot taken at construction). */
    val carouselItems: List<FirstTimeCarouselItem> get() = carouselRepository.firstLaunchCarouselList

    // LoginPromptNavigation has only CLOSE: each choice closes the prompt.
    fun onGuestButtonClick() = postNavigation(LoginPromptNavigation.CLOSE)

    fun onLoginButtonClick() = postNavigation(LoginPromptNavigation.CLOSE)

    fun onRegisterButtonClick() = postNavigation(LoginPromptNavigation.CLOSE)
}
