/*
 * Resolves string resources to text, taking the translation repository's entry for the resource
 * name first and the bundled resource in the same locale otherwise. getString asks for English,
 * getRawString skips translations, and the other lookups use the locale saved in persisted
 * storage. getSpannedString fills in format sequences itself so Spanned arguments keep their
 * styling. With a null context, lookups return an empty string.
 */
package com.ixrerex.android.etihad.freamwork.providers.string

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString

import androidx.annotation.StringRes

import com.ixrerex.android.etihad.data.repositories.i18n.AppTranslationRepository
import com.ixrerex.android.etihad.data.storage.AppPersistedStorage
import com.ixrerex.android.etihad.freamwork.utils.SpanFormatter

import java.util.Locale

class ContextStringProvider(
        val context: Context?,
        private val translationRepository: AppTranslationRepository,
        private val persistedStorage: AppPersistedStorage
) : StringProvider {

    override fun getString(@StringRes stringId: Int): String {
        return getStringForLocale(stringId, Locale.ENGLISH)
    }

    override fun getStringByName(name: String?): String {
        if (name == null) {
            return ""
        }
        return try {
            // The lowercased name is looked up as a string resource in the app package. For
            // example, "Home_Title" with no such resource gives id 0, getResourceEntryName then
            // throws, and "Home_Title" itself is returned.
            val nameId = name.lowercase(Locale.ENGLISH)
            val id = (context?.packageName)?.let { context.resources.getIdentifier(nameId, "string", it) } ?: 0
            getLocaleString(id)
        } catch (e: Exception) {
            name
        }
    }

    override fun getLocaleString(@StringRes stringId: Int): String {
        val locale = Locale(persistedStorage.locale)
        return getStringForLocale(stringId, locale)
    }

    override fun getSpannedString(@StringRes stringId: Int, vararg args: Any): SpannedString {
        // Numbers and dates are formatted in the device default locale, while the text itself
        // comes from the persisted locale.
        val locale = Locale.getDefault()
        val builder = SpannableStringBuilder(getLocaleString(stringId))
        // index of the last positional argument consumed by a plain "%x" sequence
        var argAt = -1
        var i = 0
        while (i < builder.length) {
            // The matcher is rebuilt on each pass because the replace below changes the builder's
            // contents and length.
            val matcher = SpanFormatter.formatSequence.matcher(builder)
            if (!matcher.find(i)) {
                break
            }
            val start = matcher.start()
            val end = matcher.end()
            val argTerm = matcher.group(1)
            val modTerm = matcher.group(2)
            val typeTerm = matcher.group(3)
            val cookedArg: CharSequence = when (typeTerm) {
                "%" -> "%"
                "n" -> "\n"
                else -> {
                    // An empty term takes the next argument and "<" reuses the previous one. A
                    // term like "2$" drops its last character and gives index 1.
                    val argIdx = when (argTerm) {
                        "" -> ++argAt
                        "<" -> argAt
                        else -> argTerm.substring(0, argTerm.length - 1).toInt() - 1
                    }
                    // A missing argument becomes an empty string instead of throwing.
                    val argItem: Any = args.getOrNull(argIdx) ?: ""
                    if (typeTerm == "s" && argItem is Spanned) {
                        argItem
                    } else {
                        String.format(locale, "%$modTerm$typeTerm", argItem)
                    }
                }
            }
            builder.replace(start, end, cookedArg)
            // Scanning resumes after the inserted text, so a "%" inside an argument is never read
            // as a new sequence.
            i = start + cookedArg.length
        }
        return SpannedString(builder)
    }

    override fun getFormattedString(@StringRes stringId: Int, vararg args: Any): String {
        return String.format(getLocaleString(stringId), *args)
    }

    override fun getRawString(@StringRes stringId: Int): String {
        return context?.getString(stringId).orEmpty()
    }

    private fun getStringForLocale(@StringRes stringId: Int, locale: Locale): String {
        if (context == null) {
            return ""
        }
        val key = context.resources.getResourceEntryName(stringId)
        var value = translationRepository.getTranslation(locale, key)?.value
        // Placeholders in the other style become %s. For example, "Hi %@" becomes "Hi %s" and
        // "%1$@" becomes "%1$s"; %d also turns into %s.
        value = value?.replace(Regex("%@|@%|d%|%d"), "%s")
        value = value?.replace("\$@", "\$s")
        value = value?.replace("@\$", "\$s")

        // no translation available: fall back to the bundled resource in the requested locale
        if (value == null) {
            // The configuration is copied so the shared resources keep their own locale; only the
            // new context sees the requested one.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            value = context.createConfigurationContext(configuration).getText(stringId).toString()
        }
        return value
    }
}
