/*
 * Covers the HTTP client against a local licence server, its failure result for a malformed host,
 * and the same-side test that gaze hits rely on. The uuid is read through two separate providers
 * to show it stays the same for the install. The helper takes, for each edge of a square, the unit
 * cross product of the edge with the vector to the point. A point inside yields four equal
 * normals.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import licence.LicenceServer;

/** The licence-server GET, the install UUID and the gaze hit maths. */
@RunWith(RobolectricTestRunner.class)
public class LicenceClientTest {

    @Test(timeout = 20000)
    public void getReachesTheLicenceServerWhichRefuses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String uuid = new UuidProvider(app).getUuid();
        // Two providers over the same application return the same value, so the uuid is stored
        // rather than made per instance.
        assertEquals(uuid, new UuidProvider(app).getUuid());

        try (LicenceServer server = LicenceServer.start(0)) {
            HttpConnection http = new HttpRequest();
            http.setHost(server.host());
            // The path carries the query string, and the server records everything after '?' as
            // lastQuery.
            http.setPath(LicenceServer.CHECK_PATH + "?app_os=2&uuid=" + uuid);
            HttpConnection.ResultSet rs = http.execute();

            // The refusal arrives as a normal 200 response, so the refusal lives in the body, not
            // the status.
            assertEquals(200, rs.getStatusCode());
            assertEquals(LicenceServer.REFUSAL, rs.getBody());
            assertEquals("app_os=2&uuid=" + uuid, server.lastQuery());
        }
    }

    @Test(timeout = 20000)
    public void aBadHostEndsAsNetworkErrorInsteadOfHanging() {
        HttpConnection http = new HttpRequest();
        // '[' cannot be parsed as a host, so the request has to fail, and the timeout catches a
        // hang.
        http.setHost("[");
        http.setPath("/api/license/auth_check");
        HttpConnection.ResultSet rs = http.execute();
        // Failures come back as status 999 with body NETWORK_ERROR rather than as an exception.
        assertEquals(999, rs.getStatusCode());
        assertEquals("NETWORK_ERROR", rs.getBody());
    }

    @Test
    public void crossProductsOfAnInsidePointPointTheSameWay() {
        // Square corners in the z=0 plane; unit crosses of (corner -> next corner) x (corner -> point),
        // as HitTester takes them.
        Point3[] corners = {new Point3(0, 0, 0), new Point3(2, 0, 0), new Point3(2, 2, 0), new Point3(0, 2, 0)};
        // For (0.5, 1.5) each cross points along +z, e.g. the first edge gives 2 × 1.5 - 0 × 0.5 =
        // 3. For (3, 1) the x = 2 edge gives 0 × 1 - 2 × 1 = -2, so that cross flips to -z.
        assertTrue(allSameWay(corners, new Point3(0.5f, 1.5f, 0)));
        assertFalse(allSameWay(corners, new Point3(3, 1, 0)));
    }

    private static boolean allSameWay(Point3[] c, Point3 p) {
        Vector3[] crosses = new Vector3[4];
        for (int i = 0; i < 4; i++) {
            Vector3 edge = new Vector3(0, 0, 0), toPoint = new Vector3(0, 0, 0);
            // vectorBetween writes into its first argument; (i + 1) % 4 wraps the last corner back
            // to the first.
            Vector3.vectorBetween(edge, c[i], c[(i + 1) % 4]);
            Vector3.vectorBetween(toPoint, c[i], p);
            crosses[i] = new Vector3(0, 0, 0);
            Vector3.cross(crosses[i], edge, toPoint);
            // Normalizing keeps only the direction, so edges of different length and points at
            // different distances still compare equal when on the same side.
            crosses[i].normalize();
        }
        // Comparing each cross with the first covers all four, within approxEquals tolerance.
        return Vector3.approxEquals(crosses[0], crosses[1]) && Vector3.approxEquals(crosses[0], crosses[2])
                && Vector3.approxEquals(crosses[0], crosses[3]);
    }
}
