/*
 * Declares no navigation actions; its empty companion can still receive extension functions.
 */
package com.ixrerex.android.etihad.presentation.ui.language.fragment

class WelcomeFragmentDirections {
    companion object
}
