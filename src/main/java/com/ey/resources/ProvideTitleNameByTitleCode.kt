/*
 * Ignores its receiver and always throws NullPointerException when called.
 */
package com.ey.resources

internal suspend fun ResourceKit?.provideTitleNameByTitleCode(): String {
    throw NullPointerException()
}
