/*
 * Starts and ends a Salesforce live-agent chat. startSession reads the org, deployment and pod
 * identifiers from resources and builds a ChatConfiguration. When both the email and the account
 * id are known, the configuration carries them as Contact lookup fields; otherwise it asks for
 * first and last name before the chat. It then checks agent availability, and only with agents
 * available does it create a ChatUI client and start its session on the given activity. The client
 * is kept in this singleton so endSession can close it. These steps run in async callbacks, so
 * startSession returns before the chat opens.
 */
package chat

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.telmerio.cyclocity.vls.core.utils.AndroidUtils
import com.telmerio.vls.luxembourg.R
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.model.AvailabilityState
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import com.salesforce.android.chat.core.ChatCore
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.service.common.utilities.control.Async
import java.util.UUID

object SalesforceChatHelper {

    // Client of the last started chat, used by endSession().
    private var chatUiClient: ChatUIClient? = null

    fun startSession(
        context: Context?,
        getInTouchId: String?,
        email: String?,
        accountId: UUID?
    ) {
        // A second call while a session is active does nothing, as does a call without a context
        // or button id.
        if (context == null || getInTouchId == null || isChatActive()) return

        val orgId = context.getString(R.string.salesforce_org_id)
        val deploymentId = context.getString(R.string.salesforce_deployment_id)
        val liveAgentPod = context.getString(R.string.salesforce_live_agent_pod)

        // getInTouchId serves as the button id. A null result means building failed and an error
        // dialog has already been shown.
        val conf = createConfiguration(
            context,
            orgId,
            getInTouchId,
            deploymentId,
            liveAgentPod,
            email,
            accountId
        ) ?: return

        // Check agent availability before starting the chat.
        ChatCore.configureAgentAvailability(conf).check()
            .onResult { promise, availability ->
                handleAvailability(email, accountId, conf, context, promise, availability)
            }
    }

    private fun handleAvailability(
        email: String?,
        accountId: UUID?,
        conf: ChatConfiguration,
        context: Context,
        promise: Async<*>?,
        result: AvailabilityState
    ) {
        when (result.status) {
            AvailabilityState.Status.AgentsAvailable -> {
                // Uses the same test as createConfiguration, which attaches the identity fields
                // only when both values are present. The pre-chat form is therefore skipped
                // exactly when the identity is already sent.
                val loggedIn = email != null && accountId != null
                startChat(loggedIn, conf, context)
            }
            else -> {
                // Any other status: no agent can take the chat right now.
                AndroidUtils.showDialog(
                    context,
                    context.getString(R.string.report_problem_chat),
                    context.getString(R.string.no_agent_available)
                )
            }
        }
    }

    private fun startChat(
        loggedIn: Boolean,
        configuration: ChatConfiguration,
        context: Context
    ) {
        // Users without an identity see the pre-chat name form; in every case the chat opens
        // maximised, not minimised.
        val options = ChatUIConfiguration.Builder()
            .chatConfiguration(configuration)
            .disablePreChatView(loggedIn)
            .defaultToMinimized(false)
            .build()

        ChatUI.configure(options)
            .createClient(context)
            .onResult { promise, chatUIClient -> onChatClientReady(context, promise, chatUIClient) }
    }

    private fun onChatClientReady(context: Context, promise: Async<*>?, chatUIClient: ChatUIClient) {
        // The context passed to startSession must be an AppCompatActivity; any other Context fails
        // this cast inside the callback.
        chatUIClient.startChatSession(context as AppCompatActivity)
        // Stored only after the session has started, so an endSession call before this point finds
        // null and does nothing.
        this.chatUiClient = chatUIClient
    }

    // ----- configuration assembly -----

    private fun createConfiguration(
        context: Context,
        orgId: String,
        buttonId: String,
        deploymentId: String,
        liveAgentPod: String,
        email: String?,
        accountId: UUID?
    ): ChatConfiguration? {
        // An IllegalArgumentException from the builder becomes an error dialog and a null return,
        // and startSession then stops.
        return try {
            val builder = ChatConfiguration.Builder(orgId, buttonId, deploymentId, liveAgentPod)
            if (email != null && accountId != null) {
                val (userData, entity) = buildChatEntities(email, accountId)
                builder.chatUserData(userData).chatEntities(entity)
            } else {
                // Without an identity, the user data is the two required name fields, which the
                // enabled pre-chat view asks for.
                builder.chatUserData(buildDorveNoFields(context))
            }
            builder.build()
        } catch (e: IllegalArgumentException) {
            AndroidUtils.showDialog(
                context,
                context.getString(R.string.connect_account_fail_title),
                context.getString(R.string.accounts_exception_generic)
            )
            null
        }
    }

    private fun buildChatEntities(
        email: String,
        accountId: UUID
    ): Pair<List<ChatUserData>, ChatEntity> {
        val emailUserData =
            ChatUserData("Email", email, true)
        val accountUserData =
            ChatUserData("AccountId", accountId, true)

        // Both fields look up a Contact by exact match and create one when none matches; the
        // account id is matched against CustomerTechnicalID.
        val emailField = ChatEntityField.Builder()
            .doFind(true)
            .isExactMatch(true)
            .doCreate(true)
            .build("Email", emailUserData)
        val accountField = ChatEntityField.Builder()
            .doFind(true)
            .isExactMatch(true)
            .doCreate(true)
            .build("CustomerTechnicalID", accountUserData)

        // The Contact that is found or created is linked to the transcript's Contact field.
        val entity = ChatEntity.Builder()
            .linkToTranscriptField("Contact")
            .showOnCreate(true)
            .addChatEntityField(emailField)
            .addChatEntityField(accountField)
            .build("Contact")

        // The same two user data objects go both into the chat user data and into the entity
        // fields, which tie each field to its value.
        return Pair(listOf(emailUserData, accountUserData), entity)
    }

    /**
     * Both fields are required, so the pre-chat form can't be submitted until a first and last
     * name are entered.
     */
    private fun buildDorveNoFields(context: Context): List<PreChatTextInputField> {
        val firstNameLabel = context.getString(R.string.first_name)
        val firstName = PreChatTextInputField.Builder()
            .required(true)
            .build(firstNameLabel, firstNameLabel)
        val lastNameLabel = context.getString(R.string.last_name)
        val lastName = PreChatTextInputField.Builder()
            .required(true)
            .build(lastNameLabel, lastNameLabel)
        return listOf(firstName, lastName)
    }

    // ----- teardown -----

    // Ends the chat session of the last started client, if any.
    fun endSession() {
        // The reference is never cleared, so a later call reaches the same client again.
        chatUiClient?.endChatSession()
    }

    // A chat already running must not be started a second time.
    private fun isChatActive(): Boolean = ChatCore.isSessionActive()
}
