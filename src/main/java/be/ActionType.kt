package be

/** Steps of a bag-tag screen that the screens map to analytics events (same type as states.ActionType). */
typealias ActionType = states.ActionType
