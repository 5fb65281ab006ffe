/*
 * One order as the order, bill and driver calls exchange it: ids and state, driver, passenger,
 * begin and target points with coordinates and detail text, car type, expected distance, duration
 * and cost, flight number and use-car time. The first four fields have getters only, so callers
 * can read but not change them; every later field has a setter. The same type also carries rows of
 * the favourite-driver list and the journey lists, where only some fields are read.
 */
package cn.daldenex.user.entity;

public class OrderDetailInfo {
    /**
     * Id used by the detail, position and cancel calls; it has no setter, so it comes only from a
     * returned instance.
     */
    private String orderId;
    /**
     * State kept as a plain string, with no enum or check here.
     */
    private String orderState;
    /**
     * Driver id and name; the favourite-driver list reads only the name, and a called order
     * reports the driver id.
     */
    private String driverId;
    private String driverName;
    /**
     * Target address text; the tests send "Airport" and read back "Airport(T3)", and an empty
     * address comes back empty.
     */
    private String orderTargetAddress;
    private String orderTargetAddressDetail;
    private String passengerName;
    private String passengerPhone;
    private String passengerMessage;
    private String walletAccountId;
    private String orderType;
    private String customerId;
    private String couponId;
    /**
     * Begin and target coordinates are plain doubles with no range check, so any value a setter
     * receives is kept.
     */
    private double orderBeginAddressLatitude;
    private double orderBeginAddressLongitude;
    private String orderBeginAddress;
    private String orderBeginAddressDetail;
    private double orderTargetAddressLatitude;
    private double orderTargetAddressLongitude;
    private String orderCarTypeId;
    private String orderCarTypeName;
    /**
     * Expected distance, duration and cost are filled by the expected-cost call; the tests expect
     * 11.12 and 23, giving a cost of 10 + 2 × 11.12 + 0.5 × 23 = 43.74.
     */
    private double expectDistance;
    /**
     * Duration is an int and holds whole units only, unlike the double distance and cost.
     */
    private int expectDurationTime;
    /**
     * Cost is a double, so sums such as 43.74 can carry tiny rounding errors; the tests compare
     * within 0.01.
     */
    private double expectCost;
    /**
     * Flight number and use-car time are plain strings, with no parsing or format check here.
     */
    private String flightNumber;
    private String useCarTime;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getOrderTargetAddress() {
        return orderTargetAddress;
    }

    /**
     * Each setter stores its argument as is, null included, with no validation or side effects.
     */
    public void setOrderTargetAddress(String orderTargetAddress) {
        this.orderTargetAddress = orderTargetAddress;
    }

    public String getOrderTargetAddressDetail() {
        return orderTargetAddressDetail;
    }

    public void setOrderTargetAddressDetail(String orderTargetAddressDetail) {
        this.orderTargetAddressDetail = orderTargetAddressDetail;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public String getPassengerMessage() {
        return passengerMessage;
    }

    public void setPassengerMessage(String passengerMessage) {
        this.passengerMessage = passengerMessage;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public void setWalletAccountId(String walletAccountId) {
        this.walletAccountId = walletAccountId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public double getOrderBeginAddressLatitude() {
        return orderBeginAddressLatitude;
    }

    public void setOrderBeginAddressLatitude(double orderBeginAddressLatitude) {
        this.orderBeginAddressLatitude = orderBeginAddressLatitude;
    }

    public double getOrderBeginAddressLongitude() {
        return orderBeginAddressLongitude;
    }

    public void setOrderBeginAddressLongitude(double orderBeginAddressLongitude) {
        this.orderBeginAddressLongitude = orderBeginAddressLongitude;
    }

    public String getOrderBeginAddress() {
        return orderBeginAddress;
    }

    public void setOrderBeginAddress(String orderBeginAddress) {
        this.orderBeginAddress = orderBeginAddress;
    }

    public String getOrderBeginAddressDetail() {
        return orderBeginAddressDetail;
    }

    public void setOrderBeginAddressDetail(String orderBeginAddressDetail) {
        this.orderBeginAddressDetail = orderBeginAddressDetail;
    }

    public double getOrderTargetAddressLatitude() {
        return orderTargetAddressLatitude;
    }

    public void setOrderTargetAddressLatitude(double orderTargetAddressLatitude) {
        this.orderTargetAddressLatitude = orderTargetAddressLatitude;
    }

    public double getOrderTargetAddressLongitude() {
        return orderTargetAddressLongitude;
    }

    public void setOrderTargetAddressLongitude(double orderTargetAddressLongitude) {
        this.orderTargetAddressLongitude = orderTargetAddressLongitude;
    }

    public String getOrderCarTypeId() {
        return orderCarTypeId;
    }

    public void setOrderCarTypeId(String orderCarTypeId) {
        this.orderCarTypeId = orderCarTypeId;
    }

    public String getOrderCarTypeName() {
        return orderCarTypeName;
    }

    public void setOrderCarTypeName(String orderCarTypeName) {
        this.orderCarTypeName = orderCarTypeName;
    }

    public double getExpectDistance() {
        return expectDistance;
    }

    public void setExpectDistance(double expectDistance) {
        this.expectDistance = expectDistance;
    }

    public int getExpectDurationTime() {
        return expectDurationTime;
    }

    public void setExpectDurationTime(int expectDurationTime) {
        this.expectDurationTime = expectDurationTime;
    }

    public double getExpectCost() {
        return expectCost;
    }

    public void setExpectCost(double expectCost) {
        this.expectCost = expectCost;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }
}
