/*
 * Maps a server Problem to a known error kind by matching the Problem's type or detail against the
 * strings each constant holds.
 */
package com.ixrerex.android.etihad.data.network

import com.ixrerex.android.etihad.data.network.openapimodels.Problem

/**
 * message is a vararg so one constant can match several strings. For example, TokenIsInvalid
 * matches both a type path and a plain detail text.
 */
enum class ErrorType(vararg val message: String) {
    InvalidCredentials("/errors/invalid-credentials"),
    OtpRequired("/errors/otp-required"),
    OtpExpired("/errors/otp-expired"),
    PasswordExpired("/errors/password-expired"),
    MultipleUsers("/errors/multiple-users-found"),
    TokenIsMissing("/errors/session-token-missing"),
    TokenExpired("/errors/session-token-expired"),
    TokenIsInvalid("/errors/session-token-invalid", "Invalid authorization header"),
    TokenIsEmpty("No authorization token provided"),
    OtpMaxExpired("/errors/otp-maximum-retries"),
    OtpInvalid("/errors/otp-invalid"),
    UserLocked("/errors/user-locked"),
    Unknown("Unknown error"),
    NotFound("/errors/itinerary-not-found"),
    Cancelled("/errors/itinerary-cancelled"),
    Inactive("/errors/itinerary-inactive"),
    NotTicketed("/errors/itinerary-not-ticketed"),
    Voided("/errors/itinerary-void"),
    Unauthorized("/errors/unauthorized"),
    GroupPnr("/errors/itinerary-is-group-booking");

    companion object {
        /**
         * A null problem gives Unknown. Otherwise the first constant in declaration order with a
         * string equal to problem.type or problem.detail wins, and no match also gives Unknown.
         * For example, a detail of "Invalid authorization header" with an unmatched type yields
         * TokenIsInvalid.
         */
        fun fromProblem(problem: Problem?) =
            if (problem == null) ErrorType.Unknown
            else values().find {
                it.message.any { error -> error == problem.type || error == problem.detail }
            } ?: Unknown
    }
}
