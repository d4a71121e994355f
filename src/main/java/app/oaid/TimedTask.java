/*
 * An AdvertisingIdInfo with an added mutable last-time value.
 */
package app.oaid;

import app.util.AdvertisingIdInfo;

public final class TimedTask extends AdvertisingIdInfo {
    public long lastTime;

    public TimedTask(int i) {
        super(i);
    }
}
