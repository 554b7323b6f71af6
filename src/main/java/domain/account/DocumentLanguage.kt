/*
 * Value object for one translation: id, optional locale and content, with field-wise equality.
 */
package domain.account

/**
 * Only the content is exposed; id and locale count solely for equality, hashing and printing.
 */
class DocumentLanguage(
        /** Identifier */
        private val id: Long,
        /** Language of the document. */
        private val locale: String?,
        /**
         * Content of the document.
         */
        private val content: String
) {
    fun getContent() = content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Final class, so only DocumentLanguage instances can be equal to it.
        if (other !is DocumentLanguage) return false

        if (id != other.id) return false
        if (locale != other.locale) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high 32 bits into the low ones, so ids past the Int range still
        // vary the hash.
        var result = id.hashCode()
        // A null locale contributes 0, so it matches another null locale in both equals and
        // hashCode.
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the whole content, however long.
        return "DocumentLanguage(id=$id, locale=$locale, content=$content)"
    }


}
