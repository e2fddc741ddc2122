/*
 * Makes events.ObserverWrapper usable from package je under the same name.
 */
package je

typealias ObserverWrapper<T> = events.ObserverWrapper<T>
