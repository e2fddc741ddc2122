/*
 * Holds shared compiled regular expressions for emails, free text, digit runs, names and
 * alphanumeric input.
 */
package com.ixrerex.android.etihad.freamwork.extensions

object RegexPattern {

    val emailPattern = Regex(
        "^[\\w!#\$%&’*+/=?`{|}~^-]+(?:\\.[\\w!#\$%&’*+/" +
            "=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}\$"
    )
    val safeTextPattern = Regex("^([a-zA-Z0-9!@#/$~%^&+=_().*\"',`\u2018{}|\u2019?\\\\:;\\]\\[-]*)$")
    val digitsPattern = Regex("[0-9]+")
    val symbolTextPattern = Regex("^([a-zA-Z0-9!@#/$%^&+.=_()*?:;-]*)$")
    val namePattern = Regex("^([a-zA-Z\\s',.-]+)$")
    /** Letters and digits only (a booking reference); the empty string matches too. */
    val noSpecialCharactersRegex = Regex("^[a-zA-Z0-9]*$")
    /**
     * The lookahead needs at least one letter, so "123" fails and "a1" passes; the + makes empty
     * input fail.
     */
    val alphanumericPattern = Regex("^(?=.*[a-zA-Z].*)([a-zA-Z0-9]+)$")
}
