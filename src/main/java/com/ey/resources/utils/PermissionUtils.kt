/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.ey.resources.utils

class PermissionUtils
