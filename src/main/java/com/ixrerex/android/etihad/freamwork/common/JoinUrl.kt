/*
 * Exposes JOIN_URL, whose getter asks the Koin-injected UrlsTranslationRepository to translate the
 * key join_url each time it is read.
 */
package com.ixrerex.android.etihad.freamwork.common

import com.ixrerex.android.etihad.data.repositories.i18n.UrlsTranslationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private val urlsTranslationRepository: UrlsTranslationRepository = object : KoinComponent {
    val instance: UrlsTranslationRepository by inject()
}.instance

@get:JvmName("getJoinUrl")
val JOIN_URL: String
    get() = urlsTranslationRepository.translate("join_url")
