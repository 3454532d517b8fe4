package beacons;

/**
 * An iBeacon region: its proximity UUID, major and minor numbers.
 */
public interface IBeaconRegion {
    String getUuid();

    /**
     * iBeacon major and minor are unsigned 16-bit values, 0 to 65535.
     */
    int getMajor();

    int getMinor();
}
