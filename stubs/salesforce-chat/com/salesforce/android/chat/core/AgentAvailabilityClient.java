/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: the client that asks whether agents are available.
 */
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.AvailabilityState;
import com.salesforce.android.service.common.utilities.control.Async;

/** Checks agent availability for one configuration. */
public interface AgentAvailabilityClient {
  Async<AvailabilityState> check();
}
