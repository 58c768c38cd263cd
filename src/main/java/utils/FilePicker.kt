/*
 * Opens a modal Swing dialog with no parent that accepts only .exe files. It blocks the caller
 * until the dialog closes, then returns the chosen File, or null when the user cancels or closes
 * it.
 */
package utils

import java.io.File
import javax.swing.JFileChooser
import javax.swing.filechooser.FileNameExtensionFilter

object FilePicker {
    fun pickExeFile(): File? {
        val fileChooser = JFileChooser().apply {
            dialogTitle = "Select an .exe file"
            fileFilter = FileNameExtensionFilter("Executable Files", "exe")
            isAcceptAllFileFilterUsed = false
        }

        val result = fileChooser.showOpenDialog(null)

        return if (result == JFileChooser.APPROVE_OPTION) {
            fileChooser.selectedFile
        } else {
            null
        }
    }
}
