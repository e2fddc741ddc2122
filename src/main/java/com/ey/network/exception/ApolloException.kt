package com.ey.network.exception

import java.io.IOException

/**
 * A custom IOException to represent errors reported in an Apollo GraphQL response.
 *
 * @param message The detailed error message retrieved from the GraphQL response.
 */
class ApolloException(message: String?) : IOException(message)
