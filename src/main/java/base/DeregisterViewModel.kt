package base

/** The bag-tag session state shared by the bag-tag activities and fragments. */
typealias DeregisterViewModel = zd.DeregisterViewModel
