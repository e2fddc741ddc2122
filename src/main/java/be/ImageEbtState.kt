package be

/** Progress states that pick a bag-tag screen's status text (same type as states.ImageEbtState). */
typealias ImageEbtState = states.ImageEbtState
