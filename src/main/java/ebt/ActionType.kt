/*
 * Makes states.ActionType available under the ebt package as one type.
 */
package ebt

typealias ActionType = states.ActionType
