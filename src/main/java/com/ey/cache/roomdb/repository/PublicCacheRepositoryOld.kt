/*
 * Declares an empty interface with no operations to implement.
 */
package com.ey.cache.roomdb.repository

interface PublicCacheRepositoryOld {
}
