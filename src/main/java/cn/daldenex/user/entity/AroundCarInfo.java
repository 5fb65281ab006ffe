/*
 * Read-only nearby car: a driver id, coordinates as doubles and a distance; the order tests expect
 * a list of these sorted nearest first.
 */
package cn.daldenex.user.entity;

public class AroundCarInfo {
    private String driverId;
    private double latitude;
    private double longitude;
    private double distance;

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
}
