package com.example.radarpro.service.vpn.debug

/**
 * The code of an MvcException; its name is the exception's message.
 */
enum class ErrorCode
