/*
 * Orders LoyaltyProgramsHolder items by name; any other element type fails the cast.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.info.loyaltyprograms

class HolderNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as LoyaltyProgramsHolder).name, (o2 as LoyaltyProgramsHolder).name)
    }

}
