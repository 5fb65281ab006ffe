// Stand-in for the ride-hailing backend, which is not served and not rebuilt: a plain loopback
// HTTP server for runs and tests. It answers every path that ApiService and Api name, whatever
// context path precedes it, with {"success":…,"result":…,"exceptionCode":…}. State is kept in
// memory; seed.json holds what other parties own. No SMS is sent (the code is printed), no driver
// is dispatched for real and no money moves: prepay answers unpaid, and only finishTrip and
// creditWallet, called by a test, play the driver's side and a top-up.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer implements HttpHandler {

    private static final Set<String> OPEN = Set.of("semiLogin/c_getSmsValidateCode.json", "semiLogin/c_login.json",
            "res/advertisement.jpg", "redisDriverPosition/c_getNearDriverPositionList.json",
            "appVersionInfo/checkUpdate.json");
    private static final String WAITING = "waitDispatch", DISPATCHED = "dispatched", WAIT_PAY = "waitPay",
            PAID = "paid", CANCELLED = "cancelled";
    private static final double NEAR_KM = 5, SPEED_KMH = 30;

    private final JsonObject seed;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> customers = new HashMap<>(), sessions = new HashMap<>(),
            wallets = new HashMap<>(), orders = new LinkedHashMap<>(), coupons = new LinkedHashMap<>();
    private final List<JsonObject> records = new ArrayList<>(), exchanges = new ArrayList<>(),
            billSettings = new ArrayList<>(), bills = new ArrayList<>();
    private final Map<String, Set<String>> storedDrivers = new HashMap<>(), deletedNotices = new HashMap<>();
    private int ids;

    private static class Failure extends RuntimeException {
        Failure(String code) {
            super(code, null, false, false);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer stand = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend on http://127.0.0.1:" + stand.port());
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("seed.json"), UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The SMS code last "sent" to a phone. */
    public synchronized String sentCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The driver's side ends the trip: the order waits for payment at its expected cost. */
    public synchronized void finishTrip(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null || !DISPATCHED.equals(s(order, "orderState"))) throw new Failure("orderState");
        order.addProperty("orderState", WAIT_PAY);
    }

    /** A paid top-up, which no prepay call makes here. */
    public synchronized void creditWallet(String phone, double amount) {
        JsonObject wallet = wallet(customers.get(phone));
        wallet.addProperty("balance", round(d(wallet, "balance") + amount));
        record(wallet, 0, amount, null);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String path = parts.length < 2 ? "" : parts[parts.length - 2] + "/" + parts[parts.length - 1];
        JsonObject params = new JsonObject();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8), params);
        JsonObject answer = new JsonObject();
        try {
            JsonObject customer = session(exchange);
            if (customer == null && !OPEN.contains(path)) throw new Failure("err01021");
            Object result = answer(path, params, customer, exchange);
            if (result instanceof List && params.has("pageIndex")) result = page((List<?>) result, params);
            answer.add("result", gson.toJsonTree(result));
            answer.addProperty("success", true);
        } catch (RuntimeException e) {
            answer.addProperty("success", false);
            answer.addProperty("exceptionCode", e instanceof Failure ? e.getMessage() : "badRequest");
        }
        byte[] body = answer.toString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object answer(String path, JsonObject p, JsonObject c, HttpExchange exchange) {
        switch (path) {
            case "semiLogin/c_getSmsValidateCode.json": {
                String phone = s(p, "customerPhone");
                if (phone.isEmpty()) throw new Failure("phoneEmpty");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return null;
            }
            case "semiLogin/c_login.json": {
                String phone = s(p, "customerPhone");
                if (phone.isEmpty() || !s(p, "smsValidateCode").equals(smsCodes.remove(phone))) {
                    throw new Failure("wrongCode");
                }
                JsonObject customer = customers.computeIfAbsent(phone, this::newCustomer);
                String session = "JSESSIONID=" + UUID.randomUUID();
                sessions.put(session, customer);
                exchange.getResponseHeaders().add("Set-Cookie", session + "; Path=/");
                return customer;
            }
            case "customer/c_getCustomerInfo.json":
                return c;
            case "customer/c_updateCustomerInfo.json":
                for (String key : List.of("customerName", "customerSex", "customerBirthday", "customerEmail")) {
                    c.addProperty(key, s(p, key));
                }
                return c;
            case "appVersionInfo/checkUpdate.json": {
                JsonObject newest = seed.getAsJsonObject("appVersion");
                if (Integer.parseInt(s(p, "versionCode")) >= d(newest, "versionCode")) throw new Failure("noUpdate");
                return newest;
            }
            case "res/advertisement.jpg":
                return seed.get("advertisements");
            case "redisDriverPosition/c_getNearDriverPositionList.json": {
                List<JsonObject> near = byDistance(d(p, "latitude"), d(p, "longitude")).stream()
                        .filter(car -> d(car, "distance") <= NEAR_KM).collect(Collectors.toList());
                if (near.isEmpty()) throw new Failure("noDriver");
                return near;
            }
            case "carType/c_getCarTypeList.json":
                return seed.get("carTypes");
            case "waitDispatchOrder/c_getExpectCost.json": {
                JsonObject type = find("carTypes", "carTypeId", s(p, "orderCarTypeId"));
                // this call posts whole micro-degrees
                double km = km(d(p, "orderBeginAddressLatitude") / 1e6, d(p, "orderBeginAddressLongitude") / 1e6,
                        d(p, "orderTargetAddressLatitude") / 1e6, d(p, "orderTargetAddressLongitude") / 1e6);
                int minutes = minutes(km);
                JsonObject cost = new JsonObject();
                cost.addProperty("expectDistance", round(km));
                cost.addProperty("expectDurationTime", minutes);
                cost.addProperty("expectCost", round(d(type, "startPrice") + d(type, "kmPrice") * km
                        + d(type, "minutePrice") * minutes));
                return cost;
            }
            case "waitDispatchOrder/c_saveOrder.json": {
                JsonObject order = p.deepCopy();
                order.addProperty("orderId", "o" + ++ids);
                order.addProperty("customerId", s(c, "customerId"));
                order.addProperty("orderState", WAITING);
                orders.put(s(order, "orderId"), order);
                return order;
            }
            case "waitDispatchOrder/c_callCar.json": {
                JsonObject order = order(p, c, WAITING);
                JsonObject driver = byDistance(d(order, "orderBeginAddressLatitude"),
                        d(order, "orderBeginAddressLongitude")).get(0);
                order.add("driverId", driver.get("driverId"));
                order.add("driverName", driver.get("driverName"));
                order.addProperty("orderState", DISPATCHED);
                return order;
            }
            case "orderService/c_getServiceOrderCount.json": {
                JsonObject count = new JsonObject();
                count.addProperty("orderCount", orders(c, WAITING, DISPATCHED).size());
                return count;
            }
            case "orderService/c_getServiceOrderList.json":
                return orders(c, WAITING, DISPATCHED);
            case "orderService/c_orderDetail.json":
                return order(p, c, WAITING, DISPATCHED);
            case "orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json": {
                JsonObject order = order(p, c, DISPATCHED);
                JsonObject driver = find("drivers", "driverId", s(order, "driverId")).deepCopy();
                double km = km(d(driver, "latitude"), d(driver, "longitude"),
                        d(order, "orderBeginAddressLatitude"), d(order, "orderBeginAddressLongitude"));
                driver.addProperty("distance", round(km));
                driver.addProperty("duration", minutes(km));
                return driver;
            }
            case "orderService/c_preCancelOrder.json": {
                order(p, c, WAITING, DISPATCHED);
                JsonObject reasons = new JsonObject();
                reasons.add("reasonList", seed.get("cancelReasons"));
                return reasons;
            }
            case "cancelOrder/c_cancelOrder.json": {
                JsonObject order = order(p, c, WAITING, DISPATCHED);
                order.addProperty("orderState", CANCELLED);
                order.addProperty("cancelReason", s(p, "orderReturnReson"));
                return null;
            }
            case "finishOrder/c_getHistoryOrderList.json":
                return orders(c, PAID, CANCELLED);
            case "finishOrder/c_getHistoryOrderDetail.json":
                return order(p, c, PAID, CANCELLED);
            case "finishOrder/c_getHistoryPassenger.json": {
                Set<JsonObject> passengers = new LinkedHashSet<>();
                for (JsonObject order : orders(c)) {
                    if (s(order, "passengerName").isEmpty()) continue;
                    JsonObject passenger = new JsonObject();
                    passenger.add("name", order.get("passengerName"));
                    passenger.add("phone", order.get("passengerPhone"));
                    passengers.add(passenger);
                }
                return new ArrayList<>(passengers);
            }
            case "finishOrder/c_getHistoryFlightNumber.json": {
                Set<JsonObject> flights = new LinkedHashSet<>();
                for (JsonObject order : orders(c)) {
                    if (s(order, "flightNumber").isEmpty()) continue;
                    JsonObject flight = new JsonObject();
                    flight.add("flightNumber", order.get("flightNumber"));
                    flights.add(flight);
                }
                return new ArrayList<>(flights);
            }
            case "orderComment/c_save.json": {
                JsonObject order = order(p, c, WAIT_PAY, PAID);
                if (order.has("commentQuality")) throw new Failure("rated");
                order.add("commentContent", p.get("commentContent"));
                order.add("commentQuality", p.get("commentQuality"));
                return null;
            }
            case "waitPayOrder/c_getWaitPayOrderList.json":
                return orders(c, WAIT_PAY);
            case "waitPayOrder/c_getWaitPayOrderDetail.json":
                return order(p, c, WAIT_PAY);
            case "orderPay/c_orderWalletPay.json": {
                JsonObject order = order(p, c, WAIT_PAY);
                JsonObject coupon = coupon(p, c, order);
                double pay = toPay(order, coupon);
                JsonObject wallet = wallet(c);
                if (d(wallet, "balance") < pay) throw new Failure("balance");
                wallet.addProperty("balance", round(d(wallet, "balance") - pay));
                if (coupon != null) coupon.addProperty("used", true);
                order.addProperty("orderState", PAID);
                record(wallet, 1, pay, s(order, "orderId"));
                return null;
            }
            case "pay/c_wechatPayOrder.json":
            case "pay/c_aliPayOrder.json": {
                JsonObject order = order(p, c, WAIT_PAY);
                return prepay("orderId=" + s(order, "orderId") + "&amount=" + toPay(order, coupon(p, c, order)));
            }
            case "pay/c_wechatPay.json":
            case "pay/c_aliPay.json": {
                double amount = d(p, "networkPaymentAmount");
                if (!(amount > 0)) throw new Failure("amount");
                return prepay("walletAccountId=" + s(wallet(c), "walletAccountId")
                        + "&amount=" + amount);
            }
            case "walletAccount/c_getWalletList.json":
                return List.of(wallet(c));
            case "walletAccount/c_getWalletInfo.json":
                return ownWallet(p, c);
            case "walletAccountDeal/c_getWalletDealList.json": {
                String walletAccountId = s(ownWallet(p, c), "walletAccountId");
                return records.stream().filter(r -> s(r, "walletAccountId").equals(walletAccountId)
                        && s(r, "chargeOut").equals(s(p, "chargeOut"))).collect(Collectors.toList());
            }
            case "coupon/c_useableCouponList.json":
                return coupons(c, false, Double.MAX_VALUE);
            case "coupon/c_unuseableCouponList.json":
                return coupons(c, true, Double.MAX_VALUE);
            case "coupon/c_usableCouponList.json":
                return coupons(c, false, d(p, "realCost"));
            case "coupon/c_usableCouponListByOrderId.json":
                return coupons(c, false, d(order(p, c), "expectCost"));
            case "exchangeCode/c_exchange.json": {
                String code = s(p, "exchangeCode");
                JsonObject seedCode = find("exchangeCodes", "exchangeCode", code);
                if (exchanges.stream().anyMatch(e -> s(e, "exchangeCode").equals(code))) throw new Failure("exchanged");
                JsonObject coupon = seedCode.deepCopy();
                coupon.remove("exchangeCode");
                coupon.addProperty("couponId", "k" + ++ids);
                coupon.add("customerId", c.get("customerId"));
                coupon.addProperty("used", false);
                coupons.put(s(coupon, "couponId"), coupon);
                JsonObject exchanged = seedCode.deepCopy();
                exchanged.add("customerId", c.get("customerId"));
                exchanges.add(exchanged);
                return null;
            }
            case "exchangeCode/c_exchangeList.json":
                return mine(exchanges, c);
            case "billSetting/c_save.json": {
                JsonObject setting = new JsonObject();
                setting.add("customerId", c.get("customerId"));
                setting.add("invoiceHead", p.get("billSettingRise"));
                setting.add("invoiceContent", p.get("billSettingContent"));
                setting.add("invoiceContactName", p.get("billSettingReceiveName"));
                setting.add("invoiceContactPhone", p.get("billSettingReceivePhone"));
                setting.add("invoiceContactAddress", p.get("billSettingReceiveAddress"));
                billSettings.add(setting);
                return null;
            }
            case "billSetting/c_list.json":
                return mine(billSettings, c);
            case "bill/c_avaliableBillAmount.json": {
                JsonObject amount = new JsonObject();
                amount.addProperty("avaliableBillAmount", billable(c));
                return amount;
            }
            case "bill/c_billOrderList.json":
                return unbilled(c);
            case "bill/c_billByMoney.json": {
                double amount = d(p, "billAmount");
                if (!(amount > 0) || amount > billable(c)) throw new Failure("billAmount");
                bill(c, amount);
                return null;
            }
            case "bill/c_billByOrders.json": {
                List<JsonObject> chosen = new ArrayList<>(), unbilled = unbilled(c);
                for (String orderId : s(p, "orderIds").split(",")) {
                    JsonObject order = orders.get(orderId.trim());
                    if (!unbilled.contains(order) || chosen.contains(order)) throw new Failure("billOrders");
                    chosen.add(order);
                }
                chosen.forEach(order -> order.addProperty("billed", true));
                bill(c, chosen.stream().mapToDouble(order -> d(order, "expectCost")).sum());
                return null;
            }
            case "bill/c_list.json":
                return mine(bills, c);
            case "customerStoreDriver/c_store.json": {
                JsonObject driver = find("drivers", "driverId", s(p, "driverId"));
                if (!set(storedDrivers, c).add(s(driver, "driverId"))) throw new Failure("stored");
                return null;
            }
            case "customerStoreDriver/c_deleteStore.json":
                if (!set(storedDrivers, c).remove(s(p, "driverId"))) throw new Failure("notStored");
                return null;
            case "customerStoreDriver/c_getCustomerStoreDriverListPage.json":
                return set(storedDrivers, c).stream().map(id -> find("drivers", "driverId", id))
                        .collect(Collectors.toList());
            case "notice/c_getNoticeList.json":
                return stream("notices").filter(n -> !set(deletedNotices, c).contains(s(n, "noticeId")))
                        .collect(Collectors.toList());
            case "notice/c_deleteNotice.json": {
                JsonObject notice = find("notices", "noticeId", s(p, "noticeId"));
                if (!set(deletedNotices, c).add(s(notice, "noticeId"))) throw new Failure("deleted");
                return null;
            }
            case "customerPrivateCode/c_customerPrivateCode.json":
                return "share-" + s(c, "customerId");
            case "mobile/chargeProtocol.jsp":
            case "mobile/problem.jsp":
            case "mobile/userItem.jsp":
                return p;
            default:
                throw new Failure("unknownPath");
        }
    }

    private JsonObject newCustomer(String phone) {
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", "c" + ++ids);
        customer.addProperty("customerPhone", phone);
        JsonObject wallet = new JsonObject();
        wallet.addProperty("walletAccountId", "w" + ++ids);
        wallet.addProperty("balance", 0);
        wallets.put(s(customer, "customerId"), wallet);
        return customer;
    }

    private JsonObject session(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String cookie : header.split(";")) {
                JsonObject customer = sessions.get(cookie.trim());
                if (customer != null) return customer;
            }
        }
        return null;
    }

    /** The customer's order in one of the states (any state when none is given). */
    private JsonObject order(JsonObject p, JsonObject c, String... states) {
        JsonObject order = orders.get(s(p, "orderId"));
        if (order == null || !orders(c, states).contains(order)) throw new Failure("orderState");
        return order;
    }

    private List<JsonObject> orders(JsonObject c, String... states) {
        return mine(new ArrayList<>(orders.values()), c).stream()
                .filter(o -> states.length == 0 || Arrays.asList(states).contains(s(o, "orderState")))
                .collect(Collectors.toList());
    }

    private List<JsonObject> unbilled(JsonObject c) {
        return orders(c, PAID).stream().filter(o -> !o.has("billed")).collect(Collectors.toList());
    }

    private double billable(JsonObject c) {
        return round(orders(c, PAID).stream().mapToDouble(o -> d(o, "expectCost")).sum()
                - mine(bills, c).stream().mapToDouble(b -> d(b, "billAmount")).sum());
    }

    private void bill(JsonObject c, double amount) {
        JsonObject bill = new JsonObject();
        bill.addProperty("billId", "b" + ++ids);
        bill.add("customerId", c.get("customerId"));
        bill.addProperty("billAmount", round(amount));
        bills.add(bill);
    }

    /** The coupon chosen for an order: none, or one of the customer's that the cost reaches. */
    private JsonObject coupon(JsonObject p, JsonObject c, JsonObject order) {
        if (s(p, "couponId").isEmpty()) return null;
        JsonObject coupon = coupons.get(s(p, "couponId"));
        if (!coupons(c, false, d(order, "expectCost")).contains(coupon)) throw new Failure("coupon");
        return coupon;
    }

    private List<JsonObject> coupons(JsonObject c, boolean used, double cost) {
        return mine(new ArrayList<>(coupons.values()), c).stream()
                .filter(k -> k.get("used").getAsBoolean() == used && d(k, "couponThreshold") <= cost)
                .collect(Collectors.toList());
    }

    private static double toPay(JsonObject order, JsonObject coupon) {
        return round(Math.max(0, d(order, "expectCost") - (coupon == null ? 0 : d(coupon, "couponMoney"))));
    }

    private static JsonObject prepay(String payInfo) {
        JsonObject prepay = new JsonObject();
        prepay.addProperty("payInfo", payInfo);
        return prepay;
    }

    private JsonObject wallet(JsonObject c) {
        return wallets.get(s(c, "customerId"));
    }

    private JsonObject ownWallet(JsonObject p, JsonObject c) {
        JsonObject wallet = wallet(c);
        if (!s(wallet, "walletAccountId").equals(s(p, "walletAccountId"))) throw new Failure("wallet");
        return wallet;
    }

    private void record(JsonObject wallet, int chargeOut, double money, String orderId) {
        JsonObject record = new JsonObject();
        record.add("walletAccountId", wallet.get("walletAccountId"));
        record.addProperty("chargeOut", chargeOut);
        record.addProperty("dealMoney", money);
        record.addProperty("orderId", orderId);
        records.add(record);
    }

    private static List<JsonObject> mine(List<JsonObject> list, JsonObject c) {
        return list.stream().filter(o -> s(o, "customerId").equals(s(c, "customerId"))).collect(Collectors.toList());
    }

    private static Set<String> set(Map<String, Set<String>> sets, JsonObject c) {
        return sets.computeIfAbsent(s(c, "customerId"), k -> new LinkedHashSet<>());
    }

    private Stream<JsonObject> stream(String seedList) {
        List<JsonObject> list = new ArrayList<>();
        seed.getAsJsonArray(seedList).forEach(e -> list.add(e.getAsJsonObject()));
        return list.stream();
    }

    private JsonObject find(String seedList, String key, String value) {
        return stream(seedList).filter(o -> s(o, key).equals(value)).findFirst()
                .orElseThrow(() -> new Failure(key + "Unknown"));
    }

    /** Seed drivers, nearest first, each with its distance in km. */
    private List<JsonObject> byDistance(double latitude, double longitude) {
        return stream("drivers").map(driver -> {
            JsonObject car = driver.deepCopy();
            car.addProperty("distance", round(km(latitude, longitude, d(car, "latitude"), d(car, "longitude"))));
            return car;
        }).sorted(Comparator.comparingDouble(car -> d(car, "distance"))).collect(Collectors.toList());
    }

    private static List<?> page(List<?> list, JsonObject p) {
        int size = s(p, "pageSize").isEmpty() ? 10 : Integer.parseInt(s(p, "pageSize"));
        int from = Math.min(list.size(), (Math.max(1, Integer.parseInt(s(p, "pageIndex"))) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static int minutes(double km) {
        return (int) Math.ceil(km * 60 / SPEED_KMH);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static void parse(String form, JsonObject into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            into.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double d(JsonObject o, String key) {
        return s(o, key).isEmpty() ? 0 : Double.parseDouble(s(o, key));
    }
}
