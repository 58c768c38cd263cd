/*
 * Thrown by assertAlways on a false condition; its message is empty.
 */
package com.example.radarpro.service.vpn.debug

class AssertException : Exception("")
