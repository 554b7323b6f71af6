/*
 * Implements AttachmentRepository for documents. A read combines the locally stored copy with a
 * server fetch and writes each fetched document back to the DAO. Delete and upload call only the
 * server. Every public operation hands its stream to CachedRequests with a request id built from
 * the operation name and its argument, passing the refresh flag through. DocumentModelMapper
 * converts between Document2 and DAO entities, and DocumentMapper converts API responses.
 */
package app.repository

import app.db.DocumentDao
import app.mapper2.DocumentModelMapper
import app.mapper3.DocumentMapper
import app.mapper3.EmailMapper
import app.mvp.SchedulerProvider
import app.remote.api.DocumentApi
import app.rx.SourceCombiner
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import app.behavior.AppBehavior
import domain.repository.AttachmentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import sc.DeprecatedDocument as DeprecatedDocument2
import sc.Document as Document2
import rxcache.CachedRequests
import java.util.UUID
import javax.inject.Inject

class DocumentRepository @Inject constructor(
    private val behavior: AppBehavior,
    private val api: DocumentApi,
    private val dao: DocumentDao,
    private val schedulers: SchedulerProvider
) : AttachmentRepository {

    private val documentMapper = DocumentMapper
    private val converter = DocumentModelMapper
    private val attachmentsMapper = EmailMapper

    override operator fun get(id: UUID, refresh: Boolean): Observable<Document2> {
        val accountId = behavior.contractName
        // One request id per document, so repeated gets for the same id share a CachedRequests
        // key.
        val requestId = "DocumentsRepository/get/" + id

        // DAO reads run on the single scheduler, the same thread the remote branch writes on, so
        // reads and inserts never overlap.
        val local = dao
                .findById(id)
                .toObservable()
                .subscribeOn(schedulers.singleScheduler)
                .map {
                    converter.toDomain(it)
                }

        // Each document fetched from the server is also stored locally
        val remote = api
                .getDocument(accountId, id)
                .subscribeOn(schedulers.net)
                .observeOn(schedulers.singleScheduler)
                .map(
                        documentMapper::mapDocument
                )
                .doOnNext {
                    cacheDocument(it)
                }

        // With refresh, both sources are combined so the local copy can be followed by the server
        // copy. Without refresh, the server is called only if the local read errors; a local
        // stream that completes without an item does not fall back.
        val chained =
                if (refresh) SourceCombiner.concatEagerDelayErr(local, remote)
                else local.onErrorResumeWith(remote)

        return CachedRequests.cacheObservable(chained, requestId, refresh)
    }

    override fun delete(id: UUID, refresh: Boolean): Completable {
        // Only the server copy is removed here. Rows stored locally by get are left as they are.
        val requestId = "DocumentsService/delete/" + id
        val calls = api.deleteDocument(id)
                .subscribeOn(schedulers.net)
        return CachedRequests.cacheCompletable(calls, requestId, refresh)
    }

    override fun upload(attachment: Attachment, refresh: Boolean) = uploadAttachments(listOf(attachment), refresh)

    fun uploadAttachments(attachments: List<Attachment>, refresh: Boolean): Observable<DeprecatedDocument2> {
        val attachmentNames = attachments.map { it.name }
        // The list's toString forms the key; for example, names a and b give
        // "DocumentsService/upload/[a, b]". Uploads with the same names in the same order share a
        // key.
        val requestId = "DocumentsService/upload/" + attachmentNames
        val attachmentParts = attachmentsMapper.toAttachmentPartList(attachments)
        val chained = api
                .createDocument(attachmentParts)
                .subscribeOn(schedulers.net)
                .map(
                        documentMapper::mapDeprecatedDocument
                )
        return CachedRequests.cacheObservable(chained, requestId, refresh)
    }

    /**
     * This is called from doOnNext in get, so it runs once for every document the server returns.
     */
    private fun cacheDocument(document: Document2) {
        val entity = converter.toEntity(document)
        dao.insert(entity)
    }
}
