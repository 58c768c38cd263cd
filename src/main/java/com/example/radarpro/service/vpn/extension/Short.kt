/*
 * Reads a short as unsigned, so -1 becomes 65535.
 */
package com.example.radarpro.service.vpn.extension

internal fun Short.toIntAsUShort(): Int = toInt() and 0b1111_1111_1111_1111
