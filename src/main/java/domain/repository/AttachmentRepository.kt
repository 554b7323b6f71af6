package domain.repository

import sc.DeprecatedDocument as DeprecatedDocument2
import sc.Document as Document2
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import java.util.UUID
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Abstraction layer over the attachment remote source.
 */
interface AttachmentRepository {

    /**
     * Download an attachment for a given uuid.
     *
     * @param id the attachment id
     * @param refresh get data from remote server if `true`
     *
     * @return the Attachment.
     */
    fun get(id: UUID, refresh: Boolean = true): Observable<Document2>

    /**
     * Delete an attachment for a given uuid.
     *
     * @param id the attachment id
     * @param refresh get data from remote server if `true`
     *
     * @return a [Completable]
     */
    fun delete(id: UUID, refresh: Boolean = true): Completable

    /**
     * Upload an attachment.
     *
     * @param attachment the [Attachment] to upload
     * @param refresh does not use cache if `true`
     *
     * @return the uploaded attachment
     */
    fun upload(attachment: Attachment, refresh: Boolean = true): Observable<DeprecatedDocument2>
}
