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
import dk.f_2
import dk.g_2
import dk.h_2
import app.promise.a_2
import java.util.UUID

object SalesforceChatHelper {

    // Client of the last started chat, used by endSession().
    private var chatUiClient: g_2? = null

    fun startSession(
        context: Context?,
        getInTouchId: String?,
        email: String?,
        accountId: UUID?
    ) {
        // Nothing is started without a context or a button id, or while a chat is already running;
        // the call returns silently.
        if (context == null || getInTouchId == null || isChatActive()) return

        val orgId = context.getString(R.string.salesforce_org_id)
        val deploymentId = context.getString(R.string.salesforce_deployment_id)
        val liveAgentPod = context.getString(R.string.salesforce_live_agent_pod)

        // A null configuration means the builder rejected an argument and a dialog has already
        // been shown, so the session stops here.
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
        lj.f_2.c(conf).a()
            .i { promise, availability ->
                handleAvailability(email, accountId, conf, context, promise, availability)
            }
    }

    private fun handleAvailability(
        email: String?,
        accountId: UUID?,
        conf: ChatConfiguration,
        context: Context,
        promise: a_2<*>?,
        result: AvailabilityState
    ) {
        // Only AgentsAvailable opens a chat; every other status shows the no-agent dialog instead.
        when (result.c()) {
            AvailabilityState.Status.AgentsAvailable -> {
                // Only a caller with both email and account id counts as logged in; one without
                // the other gets the pre-chat form.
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
        val options = h_2.b_2()
            .s(configuration)
            .u(loggedIn)
            .t(false)
            .r()

        f_2.a(options)
            .b(context)
            .i { promise, chatUIClient -> onChatClientReady(context, promise, chatUIClient) }
    }

    private fun onChatClientReady(context: Context, promise: a_2<*>?, chatUIClient: g_2) {
        // The context must be an AppCompatActivity here, otherwise this cast throws.
        chatUIClient.b(context as AppCompatActivity)
        // Stored only after the client is shown, so endSession() acts on the most recently started
        // chat.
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
        return try {
            val builder = ChatConfiguration.b_2(orgId, buttonId, deploymentId, liveAgentPod)
            // Known users are sent as prefilled contact data; anonymous users must type first and
            // last name instead.
            if (email != null && accountId != null) {
                val (userData, entity) = buildChatEntities(email, accountId)
                builder.c(userData).b(entity)
            } else {
                builder.c(buildDorveNoFields(context))
            }
            builder.a()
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

        // Each field is built the same way and bound by name to its user data, so the contact
        // record gets both email and account id.
        val emailField = ChatEntityField.a_2()
            .h(true)
            .i(true)
            .g(true)
            .f("Email", emailUserData)
        val accountField = ChatEntityField.a_2()
            .h(true)
            .i(true)
            .g(true)
            .f("CustomerTechnicalID", accountUserData)

        val entity = ChatEntity.a_2()
            .i("Contact")
            .j(true)
            .g(emailField)
            .g(accountField)
            .h("Contact")

        // The user data list and the entity must name the same two ChatUserData objects, which is
        // why they are built once and shared.
        return Pair(listOf(emailUserData, accountUserData), entity)
    }

    private fun buildDorveNoFields(context: Context): List<PreChatTextInputField> {
        val firstNameLabel = context.getString(R.string.first_name)
        // The localized label serves for both values of each field.
        val firstName = PreChatTextInputField.a_2()
            .m(true)
            .l(firstNameLabel, firstNameLabel)
        val lastNameLabel = context.getString(R.string.last_name)
        val lastName = PreChatTextInputField.a_2()
            .m(true)
            .l(lastNameLabel, lastNameLabel)
        return listOf(firstName, lastName)
    }

    // ----- teardown -----

    // Ends the chat session of the last started client, if any.
    fun endSession() {
        // Does nothing if no chat was ever started in this process.
        chatUiClient?.a()
    }

    // A chat already running must not be started a second time.
    private fun isChatActive(): Boolean = lj.f_2.e()
}
