/*
 * Opens, shares and picks files through system choosers. Content is written to a cache file,
 * exposed as a FileProvider URI and offered through an ACTION_VIEW chooser listing each activity
 * that can handle it. Two ActivityResultContracts cover picking a document or camera photo and
 * sharing several files.
 */
package app.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.telmerio.vls.luxembourg.R
import app.extensions2.exceptAt
import domain.account.Document
import java.io.File
import java.io.IOException
import java.io.InputStream
import timber.log.Timber

object IntentUtils {

    /**
     * Intents aimed at this app are dropped, and intents with a null package pass. The first
     * remaining intent becomes the chooser's main intent and the rest go into
     * EXTRA_INITIAL_INTENTS. At least one must remain, or first() throws.
     */
    private fun buildChooser(context: Context, intents: List<Intent>): Intent {
        val tmpList = ArrayList(intents
                .filter { it.`package` != context.packageName }
        )
        val title = context.getString(R.string.choose_app_open_link)
        val chooser = Intent.createChooser(tmpList.first(), title)
        if (tmpList.size > 1) {
            val all = tmpList.exceptAt(0).toTypedArray()
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, all)
        }
        return chooser
    }

    /**
     * Uses the internal cache when the external array is empty or its first entry is null. The
     * canonical-path check rejects names that leave the directory, such as ../x.
     */
    private fun writeTempFile(context: Context, fileName: String, base64: String? = null): File {
        val dirs = ContextCompat.getExternalCacheDirs(context)
        val dir = dirs.firstOrNull() ?: context.cacheDir

        val target = File(dir, fileName)
        val basePath = dir.canonicalPath + File.separator
        if (!target.canonicalPath.startsWith(basePath))
            throw IOException("Invalid file name: $fileName")

        return target.apply {
            // If an old file cannot be deleted, the exists() check below lets the existing file be
            // reused instead of throwing.
            if (exists() && !delete()) {
                Timber.tag("IntentUtils").w("Temporary file '$path' already exist and could not be deleted...")
            }
            if (!createNewFile() && !exists())
                throw IOException("Unable to create file: $path")
            // Without base64 the file stays as created, for example as a camera output target;
            // invalid base64 makes decode throw IllegalArgumentException.
            if (base64 != null) {
                val bytes = android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
                writeBytes(bytes)
            }
        }
    }

    /**
     * Makes one explicit copy of the target per matching activity; when none match, the original
     * intent is returned alone so the chooser still gets an entry.
     */
    private fun resolveTargets(context: Context, target: Intent): List<Intent> {
        val list = context.packageManager.queryIntentActivities(target, 0)
                .map {
                    Intent(target).apply {
                        component = ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                        setPackage(it.activityInfo.packageName)
                    }
                }

        return if (list.isEmpty()) {
            listOf(target)
        } else {
            list
        }
    }

    fun shareDocument(context: Context, document: Document) {
        // Without a filename the file is named from the current time, e.g. tmp_1700000000000; the
        // translated content is the base64 payload.
        val fileName = document.getFilename() ?: "tmp_${System.currentTimeMillis()}"
        val file = writeTempFile(context, fileName, document.getTranslations()?.getContent())
        shareFile(context, file, document.getMimeType())
    }

    /**
     * Both streams are closed by use even when copying fails, and the file is then shared without
     * a MIME type.
     */
    @Throws(IOException::class)
    fun copyStreamToFile(context: Context, stream: InputStream, fileName: String) {
        val file = writeTempFile(context, fileName)
        stream.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        shareFile(context, file, null)
    }

    fun shareFile(context: Context, file: File, mimeType: String?) {
        val dir = getUriForFile(context, file)
        openUri(context, dir, mimeType)
    }

    /**
     * Shows a Toast when no activity can take the chooser, and that message names the MIME type
     * when one was given. The request code only applies when the context is an Activity.
     */
    fun startChooser(context: Context, intent: Intent, mimeType: String? = null, requestCode: Int? = null) {
        val targets = resolveTargets(context, intent)
        val chooser = buildChooser(context, targets)
        if (chooser.resolveActivity(context.packageManager) != null) {
            if (context is Activity && requestCode != null) {
                context.startActivityForResult(chooser, requestCode)
            } else {
                context.startActivity(chooser)
            }
        } else {
            val errorMsg = if (mimeType == null) {
                context.getString(R.string.choose_app_open_link_failed)
            } else {
                context.getString(R.string.choose_app_open_file_failed, mimeType)
            }
            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
        }
    }

    fun openUri(context: Context, uri: Uri, mimeType: String? = null) {
        val view = Intent(Intent.ACTION_VIEW).apply {
            // The read grant lets the receiving app open the FileProvider URI; a null mimeType
            // leaves the type unset.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(uri, mimeType)
        }
        startChooser(context, view, mimeType = mimeType)
    }

    /**
     * The authority must match a FileProvider declared for this package, and the file must lie in
     * its configured paths, or getUriForFile throws IllegalArgumentException.
     */
    private fun getUriForFile(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
                context,
                context.packageName + ".file_provider",
                file)
    }

    class FileChooserContract : ActivityResultContract<FileChooserContract.FileChooserInput, Uri?>() {

        /**
         * Holds the camera output file from createIntent until parseResult, so both calls must go
         * to the same contract instance.
         */
        private var pendingFile: File? = null

        class DocumentsFirstComparator : Comparator<Intent> {
            override fun compare(o1: Intent, o2: Intent): Int {
                val o1DocumentsUi = o1.component?.className == "com.android.documentsui.DocumentsActivity"
                val o2DocumentsUi = o2.component?.className == "com.android.documentsui.DocumentsActivity"
                // Booleans order false before true, so intents whose component is
                // DocumentsActivity sort after the others.
                return compareValues(o1DocumentsUi, o2DocumentsUi)
            }
        }

        class FileChooserInput(val fileName: String) {
            /**
             * Only the secondary constructors set this; the primary constructor alone leaves it
             * uninitialized, and createIntent would then throw.
             */
            lateinit var mimeType: Array<String>

            constructor(fileName: String, mimeType: String) : this(fileName) {
                this.mimeType = arrayOf(mimeType)
            }

            constructor(fileName: String, mimeType: Array<String>) : this(fileName) {
                this.mimeType = mimeType
            }

        }

        override fun createIntent(context: Context, input: FileChooserInput): Intent {
            val intentList = ArrayList<Intent>()
            val intentGetContent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
                putExtra(Intent.EXTRA_MIME_TYPES, input.mimeType)
            }

            intentList.add(intentGetContent)

            // A fresh temp file is created, and the camera writes the photo into it through
            // EXTRA_OUTPUT.
            val intentCameraOut = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val file = IntentUtils.writeTempFile(context, input.fileName)
            intentCameraOut.putExtra(MediaStore.EXTRA_OUTPUT, IntentUtils.getUriForFile(context, file))
            intentList.add(intentCameraOut)

            if (intentList.size > 1) {
                intentList.sortWith(DocumentsFirstComparator())
            }

            pendingFile = file

            // Neither intent names a package, so both pass buildChooser's filter.
            return IntentUtils.buildChooser(context, intentList)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            val data = intent?.data

            val uri = if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    // An OK result without data means the camera wrote to pendingFile, which is
                    // returned as a file URI; a cancelled result gives null.
                    pendingFile?.let { Uri.fromFile(it) }
                } else {
                    data
                }
            } else null

            return uri
        }
    }


    class ShareChooserContract : ActivityResultContract<ShareChooserContract.Input, Boolean>() {
        data class Input(val files: List<File>, val mimeType: String?)

        override fun createIntent(context: Context, input: Input): Intent {
            /**
             * The context must be an Activity, otherwise the cast throws ClassCastException.
             */
            val builder = ShareCompat.IntentBuilder(context as Activity)
                    .setChooserTitle(R.string.choose_app_open_link)
                    .setType(input.mimeType)
            for (f in input.files) {
                // Each file becomes a FileProvider stream, so every file must be within the
                // provider's paths.
                builder.addStream(IntentUtils.getUriForFile(context, f))
            }
            return builder.createChooserIntent()
        }

        /**
         * Reports true only for RESULT_OK.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return (resultCode == Activity.RESULT_OK)
        }
    }
}
