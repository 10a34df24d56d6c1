/*
 * Runs the activity under Robolectric with a geo: intent and reads the rows it lists. Each
 * expected row is checked against distances from NearestPrk or fixed values. The shared cache is
 * set to an empty map before each test. Feed spots come from the HTML a SpotsFeedServer serves on
 * 127.0.0.1.
 */
package we.park.here;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wordpress.SpotsFeedServer;

@RunWith(RobolectricTestRunner.class)
public class MapNavigationActivityTest {
    private static final LatLng PLACE = new LatLng(39.6385, 22.4160);

    @Before
    public void emptyCache() {
        ParkingCache.setParkings(new HashMap<>());
    }

    // Starts the app with the geo: URI and returns the rows it lists once the spots are loaded
    private static List<String> rowsShown(String geo) throws InterruptedException {
        // The content frame holds the layout passed to setContentView, and its first child is the
        // row list.
        ViewGroup content = start(geo).findViewById(android.R.id.content);
        ViewGroup list = (ViewGroup) content.getChildAt(0);
        // Polls up to 200 times every 50 ms: the sleep lets the background thread finish, and idle
        // runs the task it posted to the paused main looper. All rows arrive in one task, so a
        // partial list is never read.
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    private static MapNavigationActivity start(String geo) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geo));
        // setup drives the activity through onCreate to resumed.
        return Robolectric.buildActivity(MapNavigationActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheBuiltInSpotsNearestFirstWhenTheFeedIsDown() throws Exception {
        // No feed server runs here, so every built-in spot is expected.
        HashMap<String, LatLng> builtIn = Parking.ParkingsMapHC();
        List<String> rows = rowsShown("geo:" + PLACE.latitude + "," + PLACE.longitude);
        assertEquals(builtIn.size(), rows.size());
        long previous = 0;
        for (String row : rows) {
            // "name: 123 m" splits into "name" and "123".
            String[] nameAndMetres = row.split(": | m");
            LatLng spot = builtIn.get(nameAndMetres[0]);
            long metres = Long.parseLong(nameAndMetres[1]);
            assertEquals(Math.round(NearestPrk.calculateDistance(PLACE.latitude, PLACE.longitude, spot.latitude, spot.longitude)), metres);
            // Rows must be in non-decreasing distance.
            assertTrue(metres >= previous);
            previous = metres;
        }
    }

    @Test
    public void listsTheFeedSpotsNearestFirst() throws Exception {
        // The spots are separated by "//"; "broken" has no longitude and must not be listed.
        try (SpotsFeedServer feed = new SpotsFeedServer(
                "<p>Spots</p><pre>far,39.65,22.43//near,39.6386,22.4161//broken,39.6//mid,39.64,22.418</pre>")) {
            assertEquals(List.of("near: 14 m", "mid: 239 m", "far: 1753 m"), rowsShown("geo:39.6385,22.416"));
            // Parameters and query after the coordinates are ignored, so the list is the same.
            assertEquals(List.of("near: 14 m", "mid: 239 m", "far: 1753 m"), rowsShown("geo:39.6385,22.416;u=35?z=17"));
        }
    }

    @Test
    public void startsWithNoPlaceWhenTheGeoUriHoldsNone() {
        // There are no assertions; the test passes if start does not throw when no place can be
        // parsed.
        start("geo:?q=Volos");
        start("geo:39.6385");
    }
}
