/*
 * Builds the name-to-coordinate map of parking spots. getParkings downloads a JSON post through
 * fetchContent, takes the first pre block out of its rendered HTML and parses spot entries from
 * that text. ParkingsMap calls it and falls back to the fixed list in ParkingsMapHC when nothing
 * was parsed, so callers get either downloaded spots or the fixed twenty.
 */
package we.park.here;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Scanner;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class Parking {

    private static HashMap<String, LatLng> fetchedParkings = new HashMap<>();

    /**
     * Blocking network call, so Android requires it off the main thread. Any failure (HTTP status,
     * JSON shape, a bad number) is caught and logged, and whatever entries were added before it
     * are returned, possibly none.
     */
    public static HashMap<String, LatLng> getParkings() {
        HashMap<String, LatLng> result = new HashMap<>();
        try {
            String apiUrl = "https://spots-feed.example/wp-json/wp/v2/posts/1";
            String jsonResponse = fetchContent(apiUrl); // Use helper to fetch

            if (jsonResponse != null && !jsonResponse.isEmpty()) {
                JSONObject jsonObject = new JSONObject(jsonResponse);
                String renderedContent = jsonObject.getJSONObject("content").getString("rendered");
                Document doc = Jsoup.parse(renderedContent);
                // Only the first pre block is read; any later ones are ignored.
                Elements preBlocks = doc.select("pre");

                if (!preBlocks.isEmpty()) {
                    String textData = preBlocks.get(0).text().trim();
                    // Entries are separated by // and fields by commas, e.g. "a, 39.6, 22.4 // b,
                    // 39.7, 22.5" yields a and b; pieces without exactly three fields are skipped,
                    // and a repeated name overwrites the earlier one.
                    String[] entries = textData.split("//");
                    for (String s : entries) {
                        String[] parts = s.split(",");
                        if (parts.length == 3) {
                            String name = parts[0].trim();
                            // A non-numeric coordinate throws NumberFormatException, which leaves
                            // the loop through the outer catch.
                            double lat = Double.parseDouble(parts[1].trim());
                            double lon = Double.parseDouble(parts[2].trim());
                            result.put(name, new LatLng(lat, lon));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UFO-GET", "Parser error: " + e.getMessage(), e);
        }
        return result;
    }

    // Unified helper to handle the URL connection and content fetching
    private static String fetchContent(String apiUrl) {
        StringBuilder response = new StringBuilder();
        try {
            URL url = new URL(apiUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.connect();

            int responseCode = conn.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new RuntimeException("HttpResponseCode: " + responseCode);
            } else {
                Scanner scanner = new Scanner(url.openStream());
                while (scanner.hasNext()) {
                    // nextLine strips the line terminator, so lines are joined with nothing
                    // between them; JSON parses the same without newlines.
                    response.append(scanner.nextLine());
                }
                scanner.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response.toString();
    }

    // Use the fetched parkings if any, otherwise fall back to the hardcoded map
    public static HashMap<String, LatLng> ParkingsMap() {

        HashMap<String, LatLng> Parkings = getParkings();
        // An empty map covers both a failed download and a post with no valid entries.
        if (Parkings.size() == 0)
            Parkings = ParkingsMapHC();

        return Parkings;
    }

    // Hardcoded fallback data
    public static HashMap<String, LatLng> ParkingsMapHC() {
        // Twenty fixed entries; the keys serve as the spot names.
        HashMap<String, LatLng> parkings = new HashMap<>();

        parkings.put("manolaki1", new LatLng(39.639628815672616, 22.4139381539082));
        parkings.put("manolaki2", new LatLng(39.63953999935169, 22.4140380661867));
        parkings.put("papak1", new LatLng(39.637238093948696, 22.4149929212257));
        parkings.put("papak2", new LatLng(39.63723757755722, 22.4149345831839));
        parkings.put("papak3", new LatLng(39.63724067590604, 22.4148742334855));
        parkings.put("papak4", new LatLng(39.637236544774254, 22.4148226009658));
        parkings.put("papak5", new LatLng(39.637234479208274, 22.4147830383857));
        parkings.put("kepsoutsou", new LatLng(39.638221937618404, 22.41415712));
        parkings.put("ethnikikentro1", new LatLng(39.63869622345861, 22.4144789373871));
        parkings.put("ethnikikentro2", new LatLng(39.638692092413756, 22.4144219404496));
        parkings.put("odio", new LatLng(39.63991373619645, 22.4174929562838));
        parkings.put("dim1", new LatLng(39.637870157055026, 22.4147536110723));
        parkings.put("dim2", new LatLng(39.63788731286385, 22.4146996047259));
        parkings.put("dim3", new LatLng(39.637913306507095, 22.4146401977332));
        parkings.put("dim4", new LatLng(39.63793670077623, 22.4145753901175));
        parkings.put("panagl1", new LatLng(39.63604375343379, 22.4190315584561));
        parkings.put("panagl2", new LatLng(39.63603187622372, 22.4190315584561));
        parkings.put("france", new LatLng(39.63807149520708, 22.4204052502007));
        parkings.put("gnl1", new LatLng(39.642094637213, 22.4224886473645));
        parkings.put("gnl2", new LatLng(39.64206830309196, 22.4224537786499));

        return parkings;
    }
}
