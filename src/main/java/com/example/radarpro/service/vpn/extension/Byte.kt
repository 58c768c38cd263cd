/*
 * Reads a byte as unsigned, so -1 becomes 255, not -1.
 */
package com.example.radarpro.service.vpn.extension

internal fun Byte.toIntAsUByte(): Int = toInt() and 0b1111_1111
