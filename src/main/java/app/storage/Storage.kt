@file:JvmName("Storage")

package app.storage

import java.io.File
import java.io.IOException

/**
 * Writes text to file.tmp, then moves the file in place to file.bak and file.tmp to file. A reader
 * never sees a half-written file; the previous content stays in file.bak.
 */
fun writeAtomically(file: File, text: String) {
    val tmp = File(file.path + ".tmp")
    tmp.writeText(text)
    if (file.exists() && !file.renameTo(File(file.path + ".bak"))) throw IOException("no se pudo guardar ${file.name}")
    if (!tmp.renameTo(file)) throw IOException("no se pudo guardar ${file.name}")
}

/** The text of file, or of file.bak when file is missing or its text fails [valid]; else null. */
fun readFirstValid(file: File, valid: (String) -> Boolean): String? {
    for (f in listOf(file, File(file.path + ".bak"))) {
        if (!f.isFile) continue
        val text = f.readText()
        if (valid(text)) return text
    }
    return null
}
