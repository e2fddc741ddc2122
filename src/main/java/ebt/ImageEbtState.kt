/*
 * Makes states.ImageEbtState available under the ebt package; both names denote one type.
 */
package ebt

typealias ImageEbtState = states.ImageEbtState
