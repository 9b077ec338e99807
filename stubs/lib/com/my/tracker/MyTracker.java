// Stand-in for the attribution SDK's MyTracker entry point (its library is not used here):
// tracked events are kept in memory, in order, and written to the log; nothing is sent.
package com.my.tracker;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MyTracker {
  /** One tracked event: its name and parameters. */
  public static final class Event {
    public final String name;
    public final Map<String, String> params;

    Event(String name, Map<String, String> params) {
      this.name = name;
      this.params = params;
    }
  }

  /** The user's ids sent with each event. */
  public static final class TrackerParams {
    private volatile String customUserId;
    private volatile String email;
    private volatile String mrgsId;

    public String getCustomUserId() { return customUserId; }
    public void setCustomUserId(String customUserId) { this.customUserId = customUserId; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getMrgsId() { return mrgsId; }
    public void setMrgsId(String mrgsId) { this.mrgsId = mrgsId; }

    private volatile String[] customUserIds;
    private volatile String vkId;

    public String[] getCustomUserIds() { return customUserIds; }
    public void setCustomUserIds(String[] customUserIds) { this.customUserIds = customUserIds; }
    public String getVkId() { return vkId; }
    public void setVkId(String vkId) { this.vkId = vkId; }
  }

  /** What the tracker collects on its own. */
  public static final class TrackerConfig {
    private volatile boolean trackingLocationEnabled;
    private volatile boolean autotrackingPurchaseEnabled = true;

    public boolean isTrackingLocationEnabled() { return trackingLocationEnabled; }
    public void setTrackingLocationEnabled(boolean enabled) { trackingLocationEnabled = enabled; }
    public boolean isAutotrackingPurchaseEnabled() { return autotrackingPurchaseEnabled; }
    public void setAutotrackingPurchaseEnabled(boolean enabled) { autotrackingPurchaseEnabled = enabled; }
  }

  private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
  private static volatile TrackerParams params = new TrackerParams();
  private static volatile TrackerConfig config = new TrackerConfig();
  private static volatile String sdkKey;
  private static volatile boolean debugMode;

  private MyTracker() {
  }

  public static void trackEvent(String name, Map<String, String> params) {
    EVENTS.add(new Event(name, params));
    Log.i("MyTracker", name + " " + params);
  }

  public static TrackerParams getTrackerParams() {
    return params;
  }

  public static TrackerConfig getTrackerConfig() {
    return config;
  }

  public static void setDebugMode(boolean enabled) {
    debugMode = enabled;
  }

  /** Starts the tracker with its key; until then the key is null. */
  public static void initTracker(String key, Application application) {
    sdkKey = key;
    Log.i("MyTracker", "init " + application.getPackageName());
  }

  public static String getSdkKey() {
    return sdkKey;
  }

  /** Records the launch of the given activity as a "launch" event. */
  public static void trackLaunchManually(Activity activity) {
    trackEvent("launch", Collections.singletonMap("activity", activity.getClass().getName()));
  }

  /** Records a mini app's event under its type's name, with the app, user and its parameters. */
  public static void trackMiniAppEvent(com.my.tracker.miniapps.MiniAppEventBuilder.MiniAppEvent event) {
    trackEvent("miniapp_" + event.type, event.params);
  }

  /**
   * The id of this app install as the tracker knows it; the stand-in keeps one per package in
   * the app's preferences.
   */
  public static String getInstanceId(android.content.Context context) {
    android.content.SharedPreferences prefs = context.getSharedPreferences("mytracker_stand_in", android.content.Context.MODE_PRIVATE);
    String id = prefs.getString("instance_id", null);
    if (id == null) {
      id = java.util.UUID.randomUUID().toString();
      prefs.edit().putString("instance_id", id).apply();
    }
    return id;
  }

  /** The events tracked so far in this process. */
  public static List<Event> getTrackedEvents() {
    return new ArrayList<>(EVENTS);
  }

  /** The tracker of a process that has just started (the tests start each test so): no events, key, ids or settings. */
  public static void resetForTest() {
    EVENTS.clear();
    params = new TrackerParams();
    config = new TrackerConfig();
    sdkKey = null;
    debugMode = false;
  }
}
