/*
 * assertAlways throws AssertException; assertOrThrow rewraps those as MvcException with the given
 * code.
 */
package com.example.radarpro.service.vpn.debug

internal fun assertAlways(value: Boolean) {
    if (!value) {
        throw AssertException()
    }
}

internal inline fun assertOrThrow(code: ErrorCode, body: () -> Unit) {
    try {
        body()
    } catch (e: AssertException) {
        throw MvcException(code, e)
    }
}
