/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: whether chat agents can take a chat.
 */
package com.salesforce.android.chat.core.model;

/** The outcome of an agent availability check. */
public interface AvailabilityState {
  Status getStatus();

  /** Whether any agent is there. */
  enum Status {
    AgentsAvailable,
    NoAgentsAvailable,
    Unknown
  }
}
