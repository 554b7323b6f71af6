/*
 * Declares a chat session contract: it exposes the session state, takes a FaqsPresenter2 listener,
 * and can be started, attached to an Activity, ended and stopped.
 */
package app.chat

import android.app.Activity
import com.salesforce.android.chat.core.model.ChatSessionState
import faq.FaqsPresenter2

/**
 * Controls a Salesforce chat session.
 */
interface ChatController {

    val sessionState: ChatSessionState

    fun setListener(listener: FaqsPresenter2)

    fun start()

    fun endSession()

    fun stop()

    fun attach(activity: Activity)

}
