package xd

/** Steps of a bag-tag session as the library reports them. */
enum class UpdateStatus {
    NFC_DETECTED,
    CONNECTING,
    UPDATING,
    VERIFYING,
    SUCCESS,
    ERROR;

    companion object {
        /** The status for a step name reported by the library; unknown names count as [ERROR]. */
        fun fromName(name: String): UpdateStatus = entries.firstOrNull { it.name.equals(name, true) } ?: ERROR
    }
}

typealias EbtUpdateStatus = UpdateStatus
