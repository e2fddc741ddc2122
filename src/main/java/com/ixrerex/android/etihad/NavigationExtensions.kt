package com.ixrerex.android.etihad

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

/**
 * Find the [NavHostFragment] with the given `tag`, or create one for `graphId` and add it to
 * the container of id `containerId`, and return it
 */
internal fun FragmentManager.addNavHostFragment(
        tag: String,
        @NavigationRes graphId: Int,
        @IdRes containerId: Int
): NavHostFragment {
    // Reusing the fragment found by tag stops a second host being stacked in the container when
    // the manager is restored.
    return (findFragmentByTag(tag) as NavHostFragment?) ?: let {
        val args = when {
            // A graphId of 0 means no graph, so no arguments are set and the host starts without
            // one.
            graphId != 0 -> {
                Bundle()
                    .apply { putInt("android-support-nav:fragment:graphId", graphId) }
            }
            else -> {
                null
            }
        }
        NavHostFragment().also { navHostFragment ->
            args?.apply { navHostFragment.arguments = this }
            // commit() is asynchronous, so the returned host is not attached until the transaction
            // runs.
            beginTransaction().add(containerId,
                    navHostFragment, tag)
                    .commit()
        }
    }
}
