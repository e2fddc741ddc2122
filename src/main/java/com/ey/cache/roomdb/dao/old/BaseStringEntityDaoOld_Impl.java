/*
 * Declares a final implementation of BaseStringEntityDaoOld with an empty body.
 */
package com.ey.cache.roomdb.dao.old;

public final class BaseStringEntityDaoOld_Impl implements BaseStringEntityDaoOld {
}
