/*
 * Holds a title name, codeM, codeF and gender; every field has a default, so it can be built with
 * no arguments.
 */
package com.ey.model.settings

data class UserTitleObject(
    val name:String="",
    val codeM: String="",
    val codeF: String="",
    val gender:Gender?=null
)
