/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: a Salesforce record that a chat finds or creates.
 */
package com.salesforce.android.chat.core.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A record of one object type, with the fields that identify or fill it. */
public class ChatEntity {
  private final String salesforceObjectType;
  private final String linkToTranscriptField;
  private final boolean showOnCreate;
  private final List<ChatEntityField> fields;

  ChatEntity(String salesforceObjectType, Builder builder) {
    this.salesforceObjectType = salesforceObjectType;
    this.linkToTranscriptField = builder.linkToTranscriptField;
    this.showOnCreate = builder.showOnCreate;
    this.fields = Collections.unmodifiableList(new ArrayList<>(builder.fields));
  }

  public String getSalesforceObjectType() {
    return salesforceObjectType;
  }

  public String getLinkToTranscriptField() {
    return linkToTranscriptField;
  }

  public boolean showOnCreate() {
    return showOnCreate;
  }

  public List<ChatEntityField> getChatEntityFields() {
    return fields;
  }

  /** Collects the fields and options, then build() names the object type. */
  public static class Builder {
    private String linkToTranscriptField;
    private boolean showOnCreate;
    private final List<ChatEntityField> fields = new ArrayList<>();

    public Builder() {}

    public Builder linkToTranscriptField(String transcriptField) {
      this.linkToTranscriptField = transcriptField;
      return this;
    }

    public Builder showOnCreate(boolean showOnCreate) {
      this.showOnCreate = showOnCreate;
      return this;
    }

    public Builder addChatEntityField(ChatEntityField field) {
      fields.add(field);
      return this;
    }

    public ChatEntity build(String salesforceObjectType) {
      if (salesforceObjectType == null || salesforceObjectType.isEmpty()) {
        throw new IllegalArgumentException("salesforceObjectType is empty");
      }
      return new ChatEntity(salesforceObjectType, this);
    }
  }
}
