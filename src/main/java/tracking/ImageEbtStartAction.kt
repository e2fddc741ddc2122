/*
 * Lets package tracking name analytics.ImageEbtStartAction as tracking.ImageEbtStartAction.
 */
package tracking

typealias ImageEbtStartAction = analytics.ImageEbtStartAction
