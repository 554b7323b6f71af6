/*
 * Serializable holder of a uri, an optional name and MIME type, a size and a byte array. Equality
 * and hashing use the array's contents rather than its identity.
 */
package com.telmerio.cyclocity.vls.domain.model.documents

import java.io.Serializable
import java.util.Arrays

class Attachment(
        val name: String?,
        val uri: String,
        val mimeType: String?,
        val size: Int,
        val data: ByteArray
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attachment) return false

        if (name != other.name) return false
        if (uri != other.uri) return false
        if (mimeType != other.mimeType) return false
        if (size != other.size) return false
        // Arrays.equals compares element by element, whereas data == other.data would be true only
        // for the very same array object.
        if (!Arrays.equals(data, other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name or mimeType hashes to 0, so two attachments that both lack them still hash
        // alike.
        var result = name?.hashCode() ?: 0
        result = 31 * result + uri.hashCode()
        result = 31 * result + (mimeType?.hashCode() ?: 0)
        result = 31 * result + size
        result = 31 * result + Arrays.hashCode(data)
        return result
    }

    override fun toString(): String {
        // Arrays.toString writes out every byte, so the text grows with the length of data.
        return "Attachment(name=$name, uri=$uri, mimeType=$mimeType, size=$size, data=${Arrays.toString(data)})"
    }


}
