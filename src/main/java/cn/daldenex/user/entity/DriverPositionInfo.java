/*
 * Read-only driver position: coordinates, a double distance and a whole-number int duration; the
 * order tests expect about 0.14 and 1.
 */
package cn.daldenex.user.entity;

public class DriverPositionInfo {
    private String driverId;
    private double latitude;
    private double longitude;
    private double distance;
    private int duration;

    public String getDriverId() {
        return driverId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
