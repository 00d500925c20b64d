/*
 * A singleton that turns cut-out clicks and switch toggles into EventLogger events with a type key
 * and, for switches, a state key.
 */
package tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * Cut-out page events, written through EventLogger.
 */
public final class EventTracker {

    public static final EventTracker instance = new EventTracker();

    /**
     * Click events carry only the type key. A null item still stores type=null, because HashMap
     * accepts null values.
     */
    public final void trackClick(String item) {
        EventLogger.logEvent("Cutout_Click", params(item, null));
    }

    public final void trackSelected(String item) {
        EventLogger.logEvent("Cutout_Switch", params(item, "on"));
    }

    public final void trackUnselected(String item) {
        EventLogger.logEvent("Cutout_Switch", params(item, "off"));
    }

    /**
     * Builds a new map on each call. state is left out when it is null, so "on" and "off" appear
     * only in Cutout_Switch events.
     */
    private static Map<String, String> params(String item, String state) {
        Map<String, String> map = new HashMap<>();
        map.put("type", item);
        if (state != null) {
            map.put("state", state);
        }
        return map;
    }
}
