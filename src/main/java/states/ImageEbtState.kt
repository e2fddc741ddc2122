package states

/** Progress states that pick a bag-tag screen's status text. */
enum class ImageEbtState {
    DEVICE_FOUND,
    CONNECTING,
    UPDATING,
    VERIFYING,
    SUCCESS,
    ERROR
}
