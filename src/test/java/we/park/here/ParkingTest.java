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
        try (SpotsFeedServer notFound = new SpotsFeedServer(null)) {
            assertEquals(Parking.ParkingsMapHC(), Parking.ParkingsMap());
        }
        try (SpotsFeedServer noPre = new SpotsFeedServer("<p>far,39.65,22.43</p>")) {
            assertEquals(Parking.ParkingsMapHC(), Parking.ParkingsMap());
        }
    }

    @Test
    public void measuresTheGreatCircleDistance() {
        // Paris to London, 343.6 km
        assertEquals(343_600, NearestPrk.calculateDistance(48.8566, 2.3522, 51.5074, -0.1278), 500);
    }
}
