// Stand-in for the app's backend (its server catalogue and WireGuard accounts), which can't be had.
// Reads the server list, socials and games from a small data file (stubs/api/servers.json: server
// IPs on loopback), draws the flags it names as PNGs served by the stand-in itself, and makes one
// WireGuard config per user and server: a fresh X25519 key pair for the user, one per server, a
// preshared key, an address from the pool 10.8.0.N/32 (only a string in the config) and the
// server's IP as endpoint. Used by ApiStandIn; on the test class path only.
package stubs.api

import data.model.GameDto
import data.model.ResponseCategoryDto
import data.model.ResponseServerDto
import data.model.ResponseSocialsDto
import data.model.ResponseWireguardConfigDto
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.util.Base64
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

class ApiCatalog(dataFile: File) {
    @Serializable
    class Data(
        val wireguardPort: Int = 51820,
        val categories: List<Category> = emptyList(),
        val socials: List<Social> = emptyList(),
        val games: List<GameDto> = emptyList(),
    )

    /** A country: its servers and its flag, stripes top to bottom (or left to right if vertical). */
    @Serializable
    class Category(val id: String, val name: String, val flag: List<String> = emptyList(),
                   val vertical: Boolean = false, val servers: List<Server> = emptyList())

    @Serializable
    class Server(val id: String, val location: String, val ip: String,
                 val loadPercentage: Int = 0, val active: Boolean = true)

    @Serializable
    class Social(val id: String, val name: String, val link: String, val color: String = "#808080")

    private val data: Data = Json { ignoreUnknownKeys = true }.decodeFromString(dataFile.readText())
    val games: List<GameDto> get() = data.games
    private val random = SecureRandom()
    private val serverKeys = mutableMapOf<String, Pair<String, String>>()
    private val configs = mutableMapOf<String, ResponseWireguardConfigDto>()

    fun servers(baseUrl: String): List<ResponseServerDto> = data.categories.flatMap { category ->
        val dto = ResponseCategoryDto(category.id, category.name, "$baseUrl/images/${category.id}.png")
        category.servers.map { ResponseServerDto(it.id, it.ip, it.location, it.active, it.loadPercentage, it.ip, dto) }
    }

    fun socials(baseUrl: String): List<ResponseSocialsDto> =
        data.socials.map { ResponseSocialsDto(it.id, "$baseUrl/images/${it.id}.png", it.link, it.name) }

    /**
     * A PNG of the flag of a category or the colour of a social with this id, or null. Written
     * byte by byte (8-bit RGB, unfiltered rows in one IDAT), so the stand-in keeps AWT out of the
     * JVM that runs the app under Robolectric.
     */
    fun image(id: String): ByteArray? {
        val category = data.categories.firstOrNull { it.id == id }
        val stripes = category?.flag ?: data.socials.firstOrNull { it.id == id }?.let { listOf(it.color) } ?: return null
        val vertical = category?.vertical ?: false
        val (w, h) = 60 to 40
        val rows = ByteArrayOutputStream()
        DeflaterOutputStream(rows).use { out ->
            for (y in 0 until h) {
                out.write(0) // filter type: none
                for (x in 0 until w) {
                    val rgb = Integer.decode(stripes[if (vertical) x * stripes.size / w else y * stripes.size / h])
                    out.write(byteArrayOf((rgb shr 16).toByte(), (rgb shr 8).toByte(), rgb.toByte()))
                }
            }
        }
        val png = ByteArrayOutputStream()
        val out = DataOutputStream(png)
        fun chunk(type: String, data: ByteArray) {
            val typed = type.toByteArray() + data
            out.writeInt(data.size)
            out.write(typed)
            out.writeInt(CRC32().apply { update(typed) }.value.toInt())
        }
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        // Width, height, bit depth 8, colour type 2 (RGB), deflate, adaptive filtering, no interlace.
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(byteArrayOf(8, 2, 0, 0, 0)).array())
        chunk("IDAT", rows.toByteArray())
        chunk("IEND", ByteArray(0))
        return png.toByteArray()
    }

    /** The config of this user for this server, made on first asking; null for an unknown server. */
    fun wireguardConfig(userId: String, serverId: String, baseUrl: String): ResponseWireguardConfigDto? {
        val server = servers(baseUrl).firstOrNull { it.id == serverId } ?: return null
        return configs.getOrPut("$userId/$serverId") {
            val serverPublic = serverKeys.getOrPut(serverId) { x25519() }.second
            val (userPrivate, _) = x25519()
            val n = configs.size + 2
            ResponseWireguardConfigDto(
                id = "$userId/$serverId",
                endpointPublicKey = serverPublic,
                addresses = "10.8.${n / 256}.${n % 256}/32",
                privateKey = userPrivate,
                presharedKey = Base64.getEncoder().encodeToString(ByteArray(32).also { random.nextBytes(it) }),
                mtu = 1420,
                allowedIPs = "0.0.0.0/0",
                dns = "10.8.0.1",
                persistentKeepalive = 25,
                endpoint = "${server.ip}:${data.wireguardPort}",
                server = server,
            )
        }
    }

    /** A fresh key pair as WireGuard writes it: Base64 of the raw 32-byte private and public keys. */
    private fun x25519(): Pair<String, String> {
        val pair = KeyPairGenerator.getInstance("X25519").generateKeyPair()
        // The encodings (PKCS#8, X.509) end with the raw 32-byte key.
        fun raw(encoded: ByteArray) = Base64.getEncoder().encodeToString(encoded.copyOfRange(encoded.size - 32, encoded.size))
        return raw(pair.private.encoded) to raw(pair.public.encoded)
    }
}
