package xd

/** Readiness of the bag-tag flow: [Success] once the session may start, [Error] when it can't. */
enum class EbtResultState {
    Success,
    Error
}
