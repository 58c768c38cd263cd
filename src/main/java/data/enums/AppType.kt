/*
 * Declares two application types, Windows and Android, as enum constants.
 */
package data.enums

enum class AppType {
    Windows, Android
}
