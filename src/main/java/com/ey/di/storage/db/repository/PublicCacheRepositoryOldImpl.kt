/*
 * Empty implementation of PublicCacheRepositoryOld that adds no members of its own.
 */
package com.ey.di.storage.db.repository

import com.ey.cache.roomdb.repository.PublicCacheRepositoryOld

class PublicCacheRepositoryOldImpl : PublicCacheRepositoryOld
