/*
 * Checks that Parking.ParkingsMap returns the built-in ParkingsMapHC spots when the served post
 * cannot be read. The first case answers 404; the second serves HTML with no pre block.
 */
package we.park.here;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wordpress.SpotsFeedServer;

@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    @Test
    public void fallsBackToTheBuiltInSpotsWhenTheFeedHasNone() throws Exception {
        // With null HTML, the server answers 404 for every path.
        try (SpotsFeedServer notFound = new SpotsFeedServer(null)) {
            assertEquals(Parking.ParkingsMapHC(), Parking.ParkingsMap());
        }
        try (SpotsFeedServer noPre = new SpotsFeedServer("<p>far,39.65,22.43</p>")) {
            assertEquals(Parking.ParkingsMapHC(), Parking.ParkingsMap());
        }
    }
}
