package com.example.radarpro.service.vpn.extension

private const val BIT16TH = 1 shl 16

/**
 * Adds [addend] to this value. The sum is returned as a 16-bit 1's complement value
 */
internal fun Int.addOnesComplement(addend: Int): Int {
    val sum = this + addend
    // Adds the carry back in, for example 0xFFFF + 0x0002 = 0x10001, which becomes 0x0002.
    return (if (sum and BIT16TH != 0) sum + 1 else sum) and 0xffff
}
