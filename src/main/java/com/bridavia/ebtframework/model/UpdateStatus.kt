/*
 * Gives xd.UpdateStatus this package's model name; both denote one type.
 */
package com.bridavia.ebtframework.model

typealias UpdateStatus = xd.UpdateStatus
