package com.ixrerex.android.etihad.data.repositories

/**
 * Marker interface for persisted repositories.
 */
interface PersistedRepository
