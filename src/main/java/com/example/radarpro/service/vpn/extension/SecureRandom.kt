/*
 * Returns a new array of size bytes filled by this generator.
 */
package com.example.radarpro.service.vpn.extension

import java.security.SecureRandom

internal fun SecureRandom.nextBytes(size: Int): ByteArray = ByteArray(size).apply {
    nextBytes(this)
}
