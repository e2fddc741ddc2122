/*
 * Declares no navigation actions, and the private constructor prevents instances.
 */
package com.ixrerex.android.etihad.presentation.ui.profile

class ProfileFragmentDirections private constructor() {
    companion object
}
