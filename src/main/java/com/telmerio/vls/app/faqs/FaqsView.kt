/*
 * Defines what the FAQ presenter can ask its screen to do: show list and loading states, start
 * chat, dial numbers, or open mail.
 */
package com.telmerio.vls.app.faqs

import app.mvp.PresenterOwner
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData

interface FaqsView : PresenterOwner<FaqsPresenterContract> {

    fun startChat()

    fun dialNumber(number: String)

    fun dialHandicapNumber(number: String)

    fun showLoading()

    fun hideLoading()

    fun showErrorMessage(throwable: Throwable)

    fun showFaqs(faqs: List<Faq>)

    fun showSendMail(data: SendMailData?)
}
