/*
 * Records analytics events as info log lines under the tag EventTracker, which the tests read
 * back.
 */
package stats;

import android.util.Log;

public class EventTracker {
    // One log line per event. For example, "show network 7".
    public static void track(String action, String category, String label) {
        Log.i("EventTracker", action + " " + category + " " + label);
    }
}
