/*
 * Declares an empty converter class with no members or behavior.
 */
package com.ey.cache.roomdb.entity.converter

class BoardingPassConverter{
}
