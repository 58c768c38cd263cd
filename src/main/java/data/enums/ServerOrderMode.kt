/*
 * Names three modes for ordering servers: by location, ping, or load.
 */
package data.enums

enum class ServerOrderMode {
    Location,
    Ping,
    Load
}
