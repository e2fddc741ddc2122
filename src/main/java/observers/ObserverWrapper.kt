/*
 * Lets code in package observers use events.ObserverWrapper under this package's name.
 */
package observers

typealias ObserverWrapper<T> = events.ObserverWrapper<T>
