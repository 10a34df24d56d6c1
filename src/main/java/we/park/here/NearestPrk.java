/*
 * Ranks parking spots by straight-line distance from a chosen place. calculateDistance gives
 * great-circle metres between two coordinates, and sortedParkingByPlaceSelected applies it to
 * every entry of a name-to-coordinate map, returning name/distance pairs nearest first and logging
 * each one.
 */
package we.park.here;

import android.os.Build;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearestPrk {
    /**
     * Haversine formula on a sphere of radius 6371000 m, with inputs in degrees. Example: two
     * points 0.001° apart in latitude give c ≈ 1.745e-5 rad, so about 111 m.
     */
    public static double calculateDistance(double lat1, double lon1, double lat2, double lon2) {
        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);
        double a = Math.sin(latDistance/2) * Math.sin(latDistance/2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance/2) * Math.sin(lonDistance/2);
        double c = 2  * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        final double earthRadius = 6371000; // In meters
        return (earthRadius * c);
    }
    public static List<Map.Entry<String,Double>> sortedParkingByPlaceSelected(LatLng placeSelected_Parsed,LatLng current_location_parsed, HashMap<String,LatLng> parsedParkings) {
        List<Map.Entry<String,Double>> sortedDistances=new ArrayList<>();

        Log.d("UFO_TAG",placeSelected_Parsed.toString()+" selected place parsed "+current_location_parsed+" current location parsed");

        // Distances are measured from the selected place only; the current location is used just
        // in the log line above.
        for (Map.Entry<String,LatLng> entry : parsedParkings.entrySet()){
            LatLng parkingLatLng=entry.getValue();
            double dist = calculateDistance(placeSelected_Parsed.latitude,placeSelected_Parsed.longitude,parkingLatLng.latitude,parkingLatLng.longitude);
            sortedDistances.add(new AbstractMap.SimpleEntry<>(entry.getKey(),dist));
        }
        //Sort by distance from the selected place
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Sorts ascending by distance; List.sort needs API 24, so on older devices the list is
            // returned in the HashMap's iteration order.
            sortedDistances.sort(Map.Entry.<String,Double>comparingByValue());
        }
        // This Loop prints the sorted Parking keys and their distance from the selected place
        for (Map.Entry<String,Double> eachone: sortedDistances){
            Log.d("UFO_TAG",eachone.getKey()+ " Distance : "+eachone.getValue());
        }
        return sortedDistances;
    }
}
