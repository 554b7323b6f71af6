/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: one field of a Salesforce record that a chat finds or creates.
 */
package com.salesforce.android.chat.core.model;

/** Maps a record field to a piece of visitor data. */
public class ChatEntityField {
  private final String fieldName;
  private final ChatUserData chatUserData;
  private final boolean doFind;
  private final boolean isExactMatch;
  private final boolean doCreate;

  ChatEntityField(String fieldName, ChatUserData chatUserData, Builder builder) {
    this.fieldName = fieldName;
    this.chatUserData = chatUserData;
    this.doFind = builder.doFind;
    this.isExactMatch = builder.isExactMatch;
    this.doCreate = builder.doCreate;
  }

  public String getFieldName() {
    return fieldName;
  }

  public ChatUserData getChatUserData() {
    return chatUserData;
  }

  public boolean doFind() {
    return doFind;
  }

  public boolean isExactMatch() {
    return isExactMatch;
  }

  public boolean doCreate() {
    return doCreate;
  }

  /** Collects the flags, then build() names the field and its data. */
  public static class Builder {
    private boolean doFind;
    private boolean isExactMatch;
    private boolean doCreate;

    public Builder() {}

    public Builder doFind(boolean doFind) {
      this.doFind = doFind;
      return this;
    }

    public Builder isExactMatch(boolean isExactMatch) {
      this.isExactMatch = isExactMatch;
      return this;
    }

    public Builder doCreate(boolean doCreate) {
      this.doCreate = doCreate;
      return this;
    }

    public ChatEntityField build(String fieldName, ChatUserData chatUserData) {
      if (fieldName == null || fieldName.isEmpty()) {
        throw new IllegalArgumentException("fieldName is empty");
      }
      if (chatUserData == null) {
        throw new IllegalArgumentException("chatUserData is null");
      }
      return new ChatEntityField(fieldName, chatUserData, this);
    }
  }
}
