/*
 * Groups one Config, one Data and one I18n value into a single read-only record, and every part is
 * required.
 */
package com.ixrerex.android.etihad.data.urlDataModels

import com.ixrerex.android.etihad.data.urlDataModels.registry.Config
import com.ixrerex.android.etihad.data.urlDataModels.registry.Data
import com.ixrerex.android.etihad.data.urlDataModels.registry.I18n

data class Registry(
    val config: Config, val data: Data, val i18n: I18n
)
