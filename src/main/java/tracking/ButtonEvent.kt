/*
 * Lets package tracking name analytics.ButtonEvent as tracking.ButtonEvent.
 */
package tracking

typealias ButtonEvent = analytics.ButtonEvent
