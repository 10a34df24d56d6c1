/*
 * Lists parking spots by distance from a place chosen through a geo: URI. On create, it parses the
 * place from the intent data and reads the last GPS fix if permission is granted. A background
 * thread then fills the shared ParkingCache once from Parking.ParkingsMap and has NearestPrk sort
 * the spots against the place and location. The result is posted to the UI thread, where each spot
 * becomes a "name: N m" row. When the URI holds no place, the cache is still loaded but nothing is
 * listed.
 */
package we.park.here;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Map;

import we.park.here.databinding.ActivityMapNavigationBinding;
import we.park.here.databinding.PlacesBinding;

// Starts the app; a place is selected by opening it with a geo:lat,lon URI
public class MapNavigationActivity extends Activity {
    /**
     * Kept so showParkings can reach the root layout after the background work ends.
     */
    private ActivityMapNavigationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both are read on the main thread before the thread starts and are captured by the
        // lambda; either may be null.
        LatLng placeSelected = placeSelected(getIntent().getData());
        LatLng currentLocation = currentLocation();
        new Thread(() -> {
            // The cache is static, so it is filled only when isLoaded reports false and later
            // launches reuse it.
            if (!ParkingCache.isLoaded())
                ParkingCache.setParkings(Parking.ParkingsMap());
            if (placeSelected != null) {
                List<Map.Entry<String, Double>> sorted =
                        NearestPrk.sortedParkingByPlaceSelected(placeSelected, currentLocation, ParkingCache.getParkings());
                // Views may only be changed on the UI thread.
                runOnUiThread(() -> showParkings(sorted));
            }
        }).start();
    }

    // geo:latitude,longitude[;parameters][?query]; no place when it holds no latitude and longitude
    private static LatLng placeSelected(Uri geo) {
        if (geo == null)
            return null;
        // "39.6385,22.416;u=35?z=17" splits into "39.6385", "22.416", "u=35" and "z=17", and only
        // the first two are used. "?q=Volos" gives an empty first part, which throws
        // NumberFormatException. "39.6385" has no second part and throws
        // ArrayIndexOutOfBoundsException.
        String[] latLon = geo.getSchemeSpecificPart().split("[,;?]");
        try {
            return new LatLng(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]));
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    private LatLng currentLocation() {
        // The permission answer is not awaited, so this launch passes null as the current
        // location.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return null;
        }
        // This is null when the GPS provider has no fix yet.
        Location last = ((LocationManager) getSystemService(LOCATION_SERVICE))
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return last == null ? null : new LatLng(last.getLatitude(), last.getLongitude());
    }

    private void showParkings(List<Map.Entry<String, Double>> sorted) {
        LinearLayout list = (LinearLayout) binding.getRoot();
        for (Map.Entry<String, Double> parking : sorted) {
            // Attaching to the list appends each row in sorted order; the inflated root is the row
            // TextView itself.
            TextView row = (TextView) PlacesBinding.inflate(getLayoutInflater(), list, true).getRoot();
            // Distances are rounded to whole metres, e.g. 13.7 shows as "14 m".
            row.setText(parking.getKey() + ": " + Math.round(parking.getValue()) + " m");
        }
    }
}
