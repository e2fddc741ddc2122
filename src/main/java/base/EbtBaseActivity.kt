package base

/** Base of the bag-tag update activity (the same set-up as the other bag-tag activities). */
abstract class EbtBaseActivity : zd.EbtBaseActivity()
