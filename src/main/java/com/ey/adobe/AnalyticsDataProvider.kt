/*
 * Declares an empty interface with no members to implement.
 */
package com.ey.adobe

interface AnalyticsDataProvider
