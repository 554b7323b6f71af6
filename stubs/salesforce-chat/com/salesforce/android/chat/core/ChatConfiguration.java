/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: where a chat goes and what it carries.
 */
package com.salesforce.android.chat.core;

import com.salesforce.android.chat.core.model.ChatEntity;
import com.salesforce.android.chat.core.model.ChatUserData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The org, button, deployment and live-agent pod of a chat, with its visitor data. */
public class ChatConfiguration {
  private final String organizationId;
  private final String buttonId;
  private final String deploymentId;
  private final String liveAgentPod;
  private final List<ChatUserData> chatUserData;
  private final List<ChatEntity> chatEntities;

  ChatConfiguration(Builder builder) {
    organizationId = builder.organizationId;
    buttonId = builder.buttonId;
    deploymentId = builder.deploymentId;
    liveAgentPod = builder.liveAgentPod;
    chatUserData = Collections.unmodifiableList(new ArrayList<>(builder.chatUserData));
    chatEntities = Collections.unmodifiableList(new ArrayList<>(builder.chatEntities));
  }

  public String getOrganizationId() {
    return organizationId;
  }

  public String getButtonId() {
    return buttonId;
  }

  public String getDeploymentId() {
    return deploymentId;
  }

  public String getLiveAgentPod() {
    return liveAgentPod;
  }

  public List<ChatUserData> getChatUserData() {
    return chatUserData;
  }

  public List<ChatEntity> getChatEntities() {
    return chatEntities;
  }

  /** Takes the four ids; build() fails with IllegalArgumentException when one is empty. */
  public static class Builder {
    private final String organizationId;
    private final String buttonId;
    private final String deploymentId;
    private final String liveAgentPod;
    private final List<ChatUserData> chatUserData = new ArrayList<>();
    private final List<ChatEntity> chatEntities = new ArrayList<>();

    public Builder(String organizationId, String buttonId, String deploymentId, String liveAgentPod) {
      this.organizationId = organizationId;
      this.buttonId = buttonId;
      this.deploymentId = deploymentId;
      this.liveAgentPod = liveAgentPod;
    }

    public Builder chatUserData(List<? extends ChatUserData> data) {
      chatUserData.addAll(data);
      return this;
    }

    public Builder chatEntities(ChatEntity... entities) {
      chatEntities.addAll(Arrays.asList(entities));
      return this;
    }

    public ChatConfiguration build() {
      require(organizationId, "organizationId");
      require(buttonId, "buttonId");
      require(deploymentId, "deploymentId");
      require(liveAgentPod, "liveAgentPod");
      return new ChatConfiguration(this);
    }

    private static void require(String value, String name) {
      if (value == null || value.trim().isEmpty()) {
        throw new IllegalArgumentException(name + " is empty");
      }
    }
  }
}
