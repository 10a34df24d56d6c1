/*
 * Checks that calculateDistance returns metres, matching Paris to London within 500 m.
 */
package we.park.here;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NearestPrkTest {
    @Test
    public void measuresTheGreatCircleDistance() {
        // Paris to London, 343.6 km
        assertEquals(343_600, NearestPrk.calculateDistance(48.8566, 2.3522, 51.5074, -0.1278), 500);
    }
}
