/*
 * Keeps every Timber entry in an in-memory text buffer so it can later be measured, cleared or
 * exported to temporary files. Each entry is a timestamped line with priority prefix, tag and
 * message. It is followed by any stack trace and a blank line. The buffer keeps growing until
 * clear is called.
 */
package app.logging

import android.util.Log
import app.utils.Formatters
import timber.log.Timber
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

class StringLogTree : Timber.Tree() {

    private val buffer: StringWriter = StringWriter(256)
    private val writer: PrintWriter = PrintWriter(buffer, false)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val timestamp = Formatters.DisplayFormatters.formatDateTime(Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss")

        writer.print(timestamp)
        writer.print(" ")
        // An unmapped priority yields null, which PrintWriter prints as "null".
        writer.print(priorityPrefixes[priority])
        writer.print(" ")
        writer.print(tag ?: "")
        writer.print(" : ")
        writer.print(message)
        writer.println()
        t?.printStackTrace(writer)
        writer.println()
    }

    fun clear() {
        // Empties the text, and trimToSize then shrinks the capacity to that zero length.
        buffer.buffer.setLength(0)
        buffer.buffer.trimToSize()
    }

    // Splits the buffered log into 1 MiB chunks, one temp file per chunk
    fun writeChunksToFiles(): List<File> =
        buffer.buffer.chunked(1_048_576).mapIndexed { index, chunk ->
            val file = File.createTempFile("log_", "_$index.txt")
            // The chunk size counts characters, so 2,500,000 buffered characters give three files
            // suffixed _0, _1 and _2. An empty buffer gives no files.
            with(FileWriter(file)) {
                this.write(chunk)
                close()
            }

            file
        }

    fun writeToTempFile(): File {
        val file = File.createTempFile("log_", ".txt")

        with(FileWriter(file)) {
            this.write(buffer.toString())
            close()
        }

        return file
    }

    /**
     * This counts characters, not bytes written to disk.
     */
    fun size(): Long = buffer.buffer.length.toLong()

    companion object {
        private val priorityPrefixes = mapOf(
            Log.VERBOSE to "V/",
            Log.DEBUG to "D/",
            Log.INFO to "I/",
            Log.WARN to "W/",
            Log.ERROR to "E/",
            Log.ASSERT to "WTF/"
        )
    }
}
