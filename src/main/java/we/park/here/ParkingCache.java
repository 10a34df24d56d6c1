/*
 * Process-wide holder for a parking map: setParkings keeps the given map itself rather than a
 * copy, and isLoaded is false for a null or empty map.
 */
package we.park.here;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class ParkingCache {
    private static HashMap<String, LatLng> parkings = new HashMap<>();

    public static void setParkings(HashMap<String, LatLng> data) {
        parkings = data;
    }

    public static HashMap<String, LatLng> getParkings() {
        return parkings;
    }

    public static boolean isLoaded() {
        return parkings != null && !parkings.isEmpty();
    }
}
