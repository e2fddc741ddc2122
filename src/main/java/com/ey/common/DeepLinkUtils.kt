package com.ey.common

/**
 * What a deep link asks for and where it came from. The payload travels between activities as
 * JSON (Gson) under the intent extra "deep_link_payload"; HomeActivity branches on the ordinal of
 * [Action], so the order of its constants is part of that contract.
 */
object DeepLinkUtils {

    // HomeActivity opens add trip for 0, the trip summary for 1 and the inbox for 2.
    enum class Action {
        ADD_TRIP,
        TRIP_SUMMARY,
        INBOX,
        BOOK_FLIGHT,
        PROFILE,
        UNKNOWN
    }

    enum class Source {
        SHORTCUT,
        UNKNOWN
    }

    data class DeepLinkPayload(
        val action: Action,
        val source: Source
    )
}
