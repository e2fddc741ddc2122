/*
 * Carries one passenger's meal choice as a code, type and name. The no-argument form sets all four
 * fields to empty strings, so isEmptyMeal is true for it.
 */
package com.ixrerex.android.etihad.presentation.screens.passengers.edit.meal

class MealsDataHolder(
    val paxId: String,
    val mealCode: String,
    val mealType: String,
    val mealName: String
) {
    constructor() : this("", "", "", "")

    /**
     * True only when all three meal fields are empty; paxId is not checked.
     */
    fun isEmptyMeal() = mealCode.isEmpty() && mealType.isEmpty() && mealName.isEmpty()

    // Holders are compared by passenger only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MealsDataHolder

        if (paxId != other.paxId) return false

        return true
    }

    override fun hashCode(): Int = paxId.hashCode()

    override fun toString(): String =
        "MealsDataHolder(paxId=$paxId, mealCode=$mealCode, mealType=$mealType, mealName=$mealName)"
}
