/*
 * Enumerates the four results a message can yield: Ok, Yes, No, Cancel.
 */
package data.enums

enum class MessageResult {
    Ok,
    Yes,
    No,
    Cancel
}
