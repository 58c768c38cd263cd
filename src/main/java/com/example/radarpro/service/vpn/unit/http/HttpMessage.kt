/*
 * Reads and writes an HTTP message as a start line, header fields, a blank line and an optional
 * body, using an array-backed ByteBuffer. read scans for CR LF pairs from the buffer's position,
 * stores each "key: value" line in fieldMap and sizes body from Content-Length. write emits the
 * same layout in US-ASCII, and length predicts its byte count.
 */
package com.example.radarpro.service.vpn.unit.http

import com.example.radarpro.service.vpn.debug.assertAlways
import com.example.radarpro.service.vpn.unit.DataUnit
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

private const val CR: Byte = 13
private const val LF: Byte = 10

class HttpMessage : DataUnit {
    lateinit var header: String
    var fieldMap: HashMap<String, String> = HashMap()
    var body: ByteArray? = null

    override val length: Int
        get() {
            // The 4 counts the CR LF after the start line plus the blank line's CR LF, so header
            // "GET / HTTP/1.1" (14 chars) with no fields or body gives 18.
            var sum = header.length + 4
            fieldMap.forEach {
                sum += it.key.length + ": ".length + it.value.length + "\r\n".length
            }
            return sum + (body?.size ?: 0)
        }

    override fun write(buffer: ByteBuffer) {
        var s = "$header\r\n"
        fieldMap.forEach {
            s += "${it.key}: ${it.value}\r\n"
        }
        s += "\r\n"
        buffer.put(s.toByteArray(Charsets.US_ASCII))
        body?.let { buffer.put(it) }
    }

    override fun read(buffer: ByteBuffer) {
        var end = nextCrlf(buffer)
        header = buffer.array().sliceArray(buffer.position() until end).toString(Charsets.US_ASCII)

        buffer.position(end + 2)
        while (true) {
            end = nextCrlf(buffer)
            if (end == buffer.position()) {
                break
            }
            val line = buffer.array().sliceArray(buffer.position() until end).toString(Charsets.US_ASCII)
            val index = line.indexOf(": ")
            assertAlways(index >= 0)
            val key = line.substring(0, index)
            val value = line.substring(index + ": ".length)
            if (key == "Content-Length") {
                val size = value.trim().toInt()
                assertAlways(size >= 0)
                // The size is compared with the bytes from this field line's CR LF to the limit,
                // before any later fields are parsed.
                if (size > buffer.limit() - end) {
                    throw BufferUnderflowException()
                }
                body = ByteArray(size)
            }
            fieldMap[key] = value

            buffer.position(end + 2)
        }
        // At the blank line, end equals the position, so this skips its CR LF to where the body
        // starts.
        buffer.position(end + 2)
        body?.let { buffer.get(it) }
    }

    // Index of the next CR LF pair at or after the buffer's position.
    private fun nextCrlf(buf: ByteBuffer): Int {
        if (buf.remaining() < 2) {
            throw BufferUnderflowException()
        }
        // The loop stops one index short of the limit so that i + 1 stays in range, and absolute
        // gets leave the position unchanged.
        for (i in buf.position() until buf.limit() - 1) {
            if (buf[i] == CR && buf[i + 1] == LF) {
                return i
            }
        }
        throw BufferUnderflowException()
    }
}
