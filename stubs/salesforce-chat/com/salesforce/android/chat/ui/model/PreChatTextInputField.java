/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: a text field of the pre-chat form.
 */
package com.salesforce.android.chat.ui.model;

import com.salesforce.android.chat.core.model.ChatUserData;

/** Visitor data that the visitor types in before the chat starts. */
public class PreChatTextInputField extends ChatUserData {
  private final String displayLabel;
  private final boolean required;

  PreChatTextInputField(String agentLabel, String displayLabel, boolean required) {
    super(agentLabel, null, true);
    this.displayLabel = displayLabel;
    this.required = required;
  }

  public String getDisplayLabel() {
    return displayLabel;
  }

  public boolean isRequired() {
    return required;
  }

  /** Collects the options, then build() names the field. */
  public static class Builder {
    private boolean required;

    public Builder() {}

    public Builder required(boolean required) {
      this.required = required;
      return this;
    }

    public PreChatTextInputField build(String agentLabel, String displayLabel) {
      return new PreChatTextInputField(agentLabel, displayLabel, required);
    }
  }
}
