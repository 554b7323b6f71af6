/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: a piece of visitor data sent to the agent.
 */
package com.salesforce.android.chat.core.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A labelled value, optionally shown to the agent and saved to transcript fields. */
public class ChatUserData {
  private final String agentLabel;
  private Object value;
  private final boolean displayedToAgent;
  private final List<String> transcriptFields;

  public ChatUserData(String agentLabel, Object value, boolean displayedToAgent, String... transcriptFields) {
    if (agentLabel == null || agentLabel.isEmpty()) {
      throw new IllegalArgumentException("agentLabel is empty");
    }
    this.agentLabel = agentLabel;
    this.value = value;
    this.displayedToAgent = displayedToAgent;
    this.transcriptFields = Collections.unmodifiableList(Arrays.asList(transcriptFields));
  }

  public String getAgentLabel() {
    return agentLabel;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }

  public boolean isDisplayedToAgent() {
    return displayedToAgent;
  }

  public List<String> getTranscriptFields() {
    return transcriptFields;
  }
}
