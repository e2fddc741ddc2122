package com.ey.network.exception

import java.io.IOException

/**
 * A custom IOException for API failures, such as a session token that could not be retrieved.
 *
 * @param message The detailed error message.
 */
class ApiException(message: String?) : IOException(message)
