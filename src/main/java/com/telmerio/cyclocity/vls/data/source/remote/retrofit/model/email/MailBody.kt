/*
 * Pairs a message text with OkHttp multipart parts, imported under the AttachmentBody alias.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email

import okhttp3.MultipartBody as AttachmentBody

data class MailBody(val message: String, val attachments: List<AttachmentBody.Part>)
