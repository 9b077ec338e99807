// Stand-in for the attribution SDK's MyTracker entry point (its library is not used here):
// tracked events are kept in memory, in order, and written to the log; nothing is sent.
package com.my.tracker;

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

  private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

  private MyTracker() {
  }

  public static void trackEvent(String name, Map<String, String> params) {
    EVENTS.add(new Event(name, params));
    Log.i("MyTracker", name + " " + params);
  }

  /** The events tracked so far in this process. */
  public static List<Event> getTrackedEvents() {
    return new ArrayList<>(EVENTS);
  }
}
