package data.enums

/**
 * Constant names, not the button captions, are what name and valueOf use.
 */
enum class MessageState {
    Ok,             // Only "Ok" button
    YesNo,          // "Yes" and "No" buttons
    YesNoCancel     // "Yes", "No", and "Cancel" buttons
}
