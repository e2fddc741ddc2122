/*
 * A shared, stateless collector that only logs each banner-deletion result's data at debug level.
 */
package com.ixrerex.android.etihad.presentation.viewmodel.home

import com.ey.model.api.Resource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal val DeleteBannerCollector = FlowCollector<Resource<*>> { result -> Timber.d("Banner deleted : ${result.data}") }
