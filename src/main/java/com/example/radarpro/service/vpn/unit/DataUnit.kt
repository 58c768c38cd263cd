package com.example.radarpro.service.vpn.unit

import java.nio.ByteBuffer

/**
 * A unit of data that knows its encoded length and writes itself to, or reads itself from, a
 * buffer.
 */
interface DataUnit {
    val length: Int

    fun write(buffer: ByteBuffer)

    fun read(buffer: ByteBuffer)
}
