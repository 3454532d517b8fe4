/*
 * Gives the default time zone ID with any backslashes removed.
 */
package app.push2;

import java.util.TimeZone;

public abstract class DeviceTimeZone {
    public static String getId(){
        return TimeZone.getDefault().getID().replace("\\", "");
    }
}
