/*
 * Discards buffered elements until tryReceive returns nothing, yielding between receives; a null
 * element also stops it.
 */
package com.example.radarpro.service.vpn.extension

import kotlinx.coroutines.yield
import kotlinx.coroutines.channels.Channel

internal suspend fun <T> Channel<T>.clear() {
    yield()
    while (tryReceive().getOrNull() != null) {
        yield()
    }
}
