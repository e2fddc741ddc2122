/*
 * Lets package tracking name analytics.ActionEvent as tracking.ActionEvent.
 */
package tracking

typealias ActionEvent = analytics.ActionEvent
