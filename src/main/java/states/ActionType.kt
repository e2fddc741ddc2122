package states

/** Steps of a bag-tag screen that the screens map to analytics events. */
enum class ActionType {
    ON_APPEAR,
    EBT_CLOSE,
    TRY_AGAIN,
    ACTIVATE_NFC,
    CONNECTING,
    DEVICE_FOUND,
    SENDING,
    VERIFYING,
    SUCCESS,
    ERROR
}
