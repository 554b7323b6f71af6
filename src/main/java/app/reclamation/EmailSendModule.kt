/*
 * Provider methods that wire the email-sending screen. The fragment is the view, the presenter is
 * its actions, and the account-loading and mail-sending use cases are bundled into one holder. The
 * mail data is read from the host activity's intent, not from the fragment.
 */
package app.reclamation

import app.account.AccountQuery
import app.account.MailSender
import app.extensions.getMailData
import com.telmerio.cyclocity.vls.domain.model.email.SendMailData
import com.telmerio.vls.app.reclamation.EmailSendActivity
import com.telmerio.vls.app.reclamation.EmailSendFragment
import com.telmerio.vls.app.reclamation.EmailSendPresenter
import usecase.AccountUseCase
import usecase.EmailUseCase

class EmailSendModule {
    private class EmailSendUseCasesImpl constructor(override val loadData: AccountQuery, override val sendEmail: MailSender) : EmailSendUseCases

    fun provideView(fragment: EmailSendFragment): EmailSendView {
        return fragment
    }

    fun provideEmailSendPresenter(impl: EmailSendPresenter): EmailSendActions {
        return impl
    }

    fun provideUseCases(loadData: AccountQuery, sendEmail: MailSender): EmailSendUseCases {
        return EmailSendUseCasesImpl(loadData, sendEmail)
    }

    /**
     * Requires that the activity was started with mail data in its intent.
     */
    fun provideSendMailData(activity: EmailSendActivity): SendMailData {
        return activity.intent.getMailData()
    }

    fun provideLoadDataUseCase(impl: AccountUseCase): AccountQuery {
        return impl
    }

    fun provideSendEmailUseCase(impl: EmailUseCase): MailSender {
        return impl
    }
}
