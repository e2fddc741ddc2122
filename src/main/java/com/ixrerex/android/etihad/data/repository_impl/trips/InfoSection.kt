/*
 * Holds an optional title and InfoType; equality is by reference.
 */
package com.ixrerex.android.etihad.data.repository_impl.trips

class InfoSection(val title: String?, val type: InfoType?)
