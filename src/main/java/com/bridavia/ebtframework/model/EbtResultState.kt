/*
 * Gives xd.EbtResultState this package's model name; both denote one type.
 */
package com.bridavia.ebtframework.model

typealias EbtResultState = xd.EbtResultState
