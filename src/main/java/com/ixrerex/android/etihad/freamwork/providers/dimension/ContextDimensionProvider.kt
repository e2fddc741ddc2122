/*
 * A dimension provider built from a context and an id mapper; it declares no members.
 */
package com.ixrerex.android.etihad.freamwork.providers.dimension

import android.content.Context

class ContextDimensionProvider(context: Context?,
                               idMapper: ContextDimensionIdMapper): DimensionProvider {

}
