/*
 * Declares an empty class that holds no state and no methods.
 */
package com.ey.adobe

class AdobeEventsManager
