package analytics

/** Bag-tag screens whose start is reported to analytics. */
enum class ImageEbtStartAction {
    BLUETOOTH_DISABLED,
    REGISTER_EBT,
    DEREGISTER_EBT
}
