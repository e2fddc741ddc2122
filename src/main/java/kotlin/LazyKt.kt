package kotlin

/**
 * Creates a new instance of the [Lazy] that uses the specified initialization function [initializer]
 * and the specified thread-safety [mode].
 */
public actual fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        // SYNCHRONIZED runs the initializer once under a lock. PUBLICATION may run it concurrently
        // and keeps the first result. NONE has no synchronization.
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }

/**
 * Creates a new instance of the [Lazy] that uses the thread-safety mode [LazyThreadSafetyMode.SYNCHRONIZED].
 */
public actual fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
