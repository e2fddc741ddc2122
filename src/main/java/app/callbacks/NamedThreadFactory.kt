/*
 * Creates threads that each carry the given name and daemon flag.
 */
package app.callbacks

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {
  override fun newThread(runnable: Runnable): Thread {
    val result = Thread(runnable, name)
    result.isDaemon = daemon
    return result
  }
}
