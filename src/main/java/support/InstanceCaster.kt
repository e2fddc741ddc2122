package support

import java.lang.reflect.Constructor
import java.util.Arrays
import org.koin.experimental.builder.createInstance

/**
 * Calls Koin's reflective createInstance with a copy of the first [count] resolved arguments and
 * casts the result for the view-model definitions; a null instance fails with [castMessage].
 */
object InstanceCaster {
    fun createInstance(
        arguments: Array<Any>,
        count: Int,
        constructor: Constructor<*>,
        castMessage: String
    ): Any {
        return createInstance(Arrays.copyOf(arguments, count), constructor) ?: throw NullPointerException(castMessage)
    }
}
