// Stand-in for the ExtremePush SDK, which the registry does not serve: not the vendor's code.
package ie.imobile.extremepush.api.model;

/**
 * A geo-fence: a circle around a point.
 */
public class LocationItem {
    public String id;
    public double latitude;
    public double longitude;
    public float radius;
    public String title;
}
