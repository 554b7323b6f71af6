/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: the entry point of the chat screens. No live-agent
 * server can be reached from here, so its client starts no session: startChatSession resolves
 * false and shows nothing.
 */
package com.salesforce.android.chat.ui;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

/** Holds a UI configuration and makes clients for it. */
public class ChatUI {
  private final ChatUIConfiguration configuration;

  ChatUI(ChatUIConfiguration configuration) {
    this.configuration = configuration;
  }

  public static ChatUI configure(ChatUIConfiguration configuration) {
    if (configuration == null) {
      throw new NullPointerException("configuration");
    }
    return new ChatUI(configuration);
  }

  public ChatUIConfiguration getConfiguration() {
    return configuration;
  }

  public Async<ChatUIClient> createClient(Context context) {
    if (context == null) {
      throw new NullPointerException("context");
    }
    // This client is ready at once and never reads the configuration, unlike the real one, which
    // uses it for the session it starts.
    return BasicAsync.<ChatUIClient>immediate(new UnreachableServerClient());
  }

  /** A client whose server cannot be reached. */
  private static final class UnreachableServerClient implements ChatUIClient {
    @Override
    public Async<Boolean> startChatSession(FragmentActivity activity) {
      return BasicAsync.immediate(false);
    }

    @Override
    public void endChatSession() {
      // No session was started, so there is none to end.
    }
  }
}
