/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: the chat core. No live-agent server can be reached from
 * here, so availability checks answer Unknown and no chat session ever runs.
 */
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.service.common.utilities.control.Async;
import com.salesforce.android.service.common.utilities.control.BasicAsync;

/** Entry points of the chat core. */
public final class ChatCore {
  private ChatCore() {}

  /** A client that checks whether agents are available for the configuration's button. */
  public static AgentAvailabilityClient configureAgentAvailability(final ChatConfiguration configuration) {
    if (configuration == null) {
      throw new NullPointerException("configuration");
    }
    return new AgentAvailabilityClient() {
      @Override
      public Async<AvailabilityState> check() {
        // No request is made; the Async is complete when it is returned.
        return BasicAsync.<AvailabilityState>immediate(() -> AvailabilityState.Status.Unknown);
      }
    };
  }

  /** Whether a chat session is running in this process: never, as none can start here. */
  public static boolean isSessionActive() {
    return false;
  }
}
