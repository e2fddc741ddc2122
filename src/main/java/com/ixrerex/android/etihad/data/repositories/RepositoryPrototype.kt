package com.ixrerex.android.etihad.data.repositories

/**
 * Marker interface for prototype-scoped repositories.
 */
interface RepositoryPrototype {
    /**
     * Empty companion object, so members can be added to the interface name as extensions.
     */
    companion object
}
