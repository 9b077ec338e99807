// Stand-in for the attribution SDK's mini app event builder (its library is not used here): an
// event is its type and the app, user and extra parameters it was built with.
package com.my.tracker.miniapps;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MiniAppEventBuilder {
  /** One built mini app event. */
  public static final class MiniAppEvent {
    public final String type;
    public final Map<String, String> params;

    MiniAppEvent(String type, Map<String, String> params) {
      this.type = type;
      this.params = params;
    }
  }

  private final Map<String, String> params = new LinkedHashMap<>();
  private String type = "custom";

  private MiniAppEventBuilder(String appId, String userId) {
    params.put("app_id", appId);
    params.put("user_id", userId);
  }

  public static MiniAppEventBuilder newEventBuilder(String appId, String userId) {
    return new MiniAppEventBuilder(appId, userId);
  }

  public MiniAppEventBuilder openEvent(String queryParams) {
    type = "open";
    params.put("query_params", queryParams);
    return this;
  }

  public MiniAppEventBuilder registrationEvent() {
    type = "registration";
    return this;
  }

  public MiniAppEventBuilder loginEvent() {
    type = "login";
    return this;
  }

  public MiniAppEventBuilder closeEvent() {
    type = "close";
    return this;
  }

  public MiniAppEventBuilder customEvent(String name) {
    type = "custom";
    params.put("event_name", String.valueOf(name));
    return this;
  }

  public MiniAppEventBuilder withCustomUserId(String customUserId) {
    params.put("custom_user_id", customUserId);
    return this;
  }

  public MiniAppEventBuilder withEventParams(Map<String, String> eventParams) {
    params.putAll(eventParams);
    return this;
  }

  public MiniAppEvent build() {
    return new MiniAppEvent(type, new LinkedHashMap<>(params));
  }
}
