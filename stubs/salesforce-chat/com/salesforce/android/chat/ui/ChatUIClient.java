/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: the client that runs the chat screens.
 */
package com.salesforce.android.chat.ui;

import androidx.fragment.app.FragmentActivity;

import com.salesforce.android.service.common.utilities.control.Async;

/** Starts and ends the chat session with its screens. */
public interface ChatUIClient {
  /** Resolves true once a session started, false when none could. */
  Async<Boolean> startChatSession(FragmentActivity activity);

  void endChatSession();
}
