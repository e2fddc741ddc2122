/*
 * Lists the two modes a cart category uses: delete or edit.
 */
package com.ey.model.feature.checkin.ancillary

enum class AncillaryMode {
    DELETE, EDIT
}
