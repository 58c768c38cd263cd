/*
 * Exception whose message is the code's name, keeping the failure as cause.
 */
package com.example.radarpro.service.vpn.debug

class MvcException(code: ErrorCode, cause: Throwable) : Exception(code.name, cause)
