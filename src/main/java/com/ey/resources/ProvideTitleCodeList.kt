/*
 * Builds the list of person titles shown to users. Each title is paired with its M-prefixed and
 * F-prefixed codes taken from a reference-data label map, and two fixed defaults are placed ahead
 * of them.
 */
package com.ey.resources

import com.ey.model.settings.UserTitleObject
import java.io.IOException

internal suspend fun ResourceKit?.provideTitleCodeList(): List<UserTitleObject> = try {
    // A null receiver means no reference data, so only the two defaults are returned.
    val titleToCodeMap: Map<String, String>? =
        if (this == null) null else referenceDataProvider.getLabel("title-code-title-name")

    try {
        val titleCodeList = if (titleToCodeMap != null) {
            with(titleToCodeMap) {

                // The label map goes from code to title, so grouping by value collects every code
                // that shares a title; for example {MR→Mr, FMR→Mr} becomes Mr→[MR, FMR].
                val groupedTitles = entries.groupBy({ it.value }, { it.key })

                groupedTitles.map { (title, codes) ->

                    val firstCode = codes.find { it.startsWith("F") }
                    val secondCode = codes.find { it.startsWith("M") }

                    // Only the first code with each prefix is kept, and a missing one becomes an
                    // empty string; the M code is passed second and the F code third.
                    UserTitleObject(title, secondCode.orEmpty(), firstCode.orEmpty())

                }
            }
        } else {
            emptyList()
        }

        // The default titles come first, so they win over reference data entries with the same name
        val uniqueTitleCodeList = listOf(
            UserTitleObject("Mr", "MR", ""),
            UserTitleObject("Mrs", "", "MRS")
        ).plus(titleCodeList).distinctBy { it.name }

        uniqueTitleCodeList

    } catch (io: IOException) {
        io.printStackTrace()
        listOf()
    }
} catch (io: IOException) {
    io.printStackTrace()
    listOf()
}
