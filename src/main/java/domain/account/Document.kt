/*
 * Value object for a document's id, optional file name, MIME type and optional translation,
 * compared on all four fields.
 */
package domain.account

/**
 * The id has no getter but still counts in equals, hashCode and toString.
 */
class Document(
        /** Internal identifier for the document. */
        private val id: String,
        /**
         * File name of the document.
         */
        private val filename: String?,
        /** MIME type of the document referred to. */
        private val mimeType: String,
        /**
         * Translation of the document.
         */
        private val translations: DocumentLanguage?
) {
    fun getFilename() = filename
    fun getMimeType() = mimeType
    fun getTranslations() = translations

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Document is final, so only Document instances pass and equals stays symmetric.
        if (other !is Document) return false

        // Two documents with the same id but a different file name, type or translation are not
        // equal.
        if (id != other.id) return false
        if (filename != other.filename) return false
        if (mimeType != other.mimeType) return false
        // Translations compare through DocumentLanguage.equals, that is on their id, locale and
        // content.
        if (translations != other.translations) return false

        return true
    }

    override fun hashCode(): Int {
        // id and mimeType are non-null, so they need no guard; the 31-multiplier chain wraps
        // silently on Int overflow.
        var result = id.hashCode()
        // Null file name or translation hashes as 0, in step with equals treating two nulls as
        // equal.
        result = 31 * result + (filename?.hashCode() ?: 0)
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + (translations?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The translation prints through DocumentLanguage.toString, so its whole content text
        // appears here too.
        return "Document(id=$id, filename=$filename, mimeType=$mimeType, translations=$translations)"
    }


}
