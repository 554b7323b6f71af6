/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: the settings of the chat screens.
 */
package com.salesforce.android.chat.ui;

import com.salesforce.android.chat.core.ChatConfiguration;

/** A chat configuration plus how its screens behave. */
public class ChatUIConfiguration {
  private final ChatConfiguration chatConfiguration;
  private final boolean preChatViewDisabled;
  private final boolean defaultToMinimized;

  ChatUIConfiguration(Builder builder) {
    chatConfiguration = builder.chatConfiguration;
    preChatViewDisabled = builder.disablePreChatView;
    defaultToMinimized = builder.defaultToMinimized;
  }

  public ChatConfiguration getChatConfiguration() {
    return chatConfiguration;
  }

  public boolean isPreChatViewDisabled() {
    return preChatViewDisabled;
  }

  public boolean isDefaultToMinimized() {
    return defaultToMinimized;
  }

  /** Collects the settings; build() needs a chat configuration. */
  public static class Builder {
    private ChatConfiguration chatConfiguration;
    private boolean disablePreChatView;
    private boolean defaultToMinimized;

    public Builder() {}

    public Builder chatConfiguration(ChatConfiguration chatConfiguration) {
      this.chatConfiguration = chatConfiguration;
      return this;
    }

    /** Skips the pre-chat form, as for a visitor whose data is already known. */
    public Builder disablePreChatView(boolean disable) {
      this.disablePreChatView = disable;
      return this;
    }

    /** Starts the chat minimised rather than full screen. */
    public Builder defaultToMinimized(boolean minimized) {
      this.defaultToMinimized = minimized;
      return this;
    }

    public ChatUIConfiguration build() {
      if (chatConfiguration == null) {
        throw new IllegalArgumentException("chatConfiguration is required");
      }
      return new ChatUIConfiguration(this);
    }
  }
}
