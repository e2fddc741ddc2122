/*
 * An empty class with no fields or methods.
 */
package com.ixrerex.android.crypto;

public class Utils {

}
