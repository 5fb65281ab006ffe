package cn.daldenex.user;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.http.cookie.DbCookieStore;

import backend.StandInServer;
import cn.daldenex.user.entity.CustomerInfo;
import cn.daldenex.user.entity.OrderDetailInfo;
import cn.daldenex.user.net.ApiService;
import cn.daldenex.user.presenter.CancelOrderPresenter;
import cn.daldenex.user.presenter.DispatchOrderPresenter;
import cn.daldenex.user.presenter.LoginPresenter;
import cn.daldenex.user.presenter.SubmitOrderPresenter;
import cn.daldenex.user.presenter.ValidateCodePresenter;
import cn.daldenex.user.presenter.WalletPayOrderPresenter;

/** Starts the backend stand-in once, before the server setting is first read, and logs customers in. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    /**
     * Port 0 lets the system pick a free port, and the real port is read back from the server.
     */
    protected static final StandInServer SERVER = startServer();
    /**
     * Counts logins, so each login gets a fresh phone and therefore a new customer.
     */
    private static int phones;

    protected String cookie;
    protected CustomerInfo customer;

    private static StandInServer startServer() {
        try {
            StandInServer server = StandInServer.start(0);
            System.setProperty("cn.daldenex.user.server", "http://127.0.0.1:" + server.port());
            return server;
        } catch (IOException e) {
            // Wrapped so that the static initialiser can throw; a failed start makes class
            // initialisation fail, and every test with it.
            throw new UncheckedIOException(e);
        }
    }

    /** Logs a new customer in by SMS code, as the login screen does. */
    protected void login() {
        // The first login uses 13800000001. The counter is static, so phones stay unique across
        // the tests that share it.
        String phone = String.valueOf(13800000000L + ++phones);
        Recorder<ValidateCodePresenter> code = new Recorder<>(ValidateCodePresenter.class);
        ApiService.customerGetSmsValidateCodeAction(phone, code.presenter);
        code.await("onValidateCodeRequestSuccess");
        Recorder<LoginPresenter> login = new Recorder<>(LoginPresenter.class);
        ApiService.customerLoginByCustomerPhoneAndSmsValidateCodeAction(phone, SERVER.sentCode(phone), "device-1",
                login.presenter);
        // The cookie and the customer come from two separate recorded callbacks, and await finds
        // each one by name.
        cookie = login.await("onCookieCallback");
        customer = login.await("onLoginSuccess");
        assertEquals(phone, customer.getCustomerPhone());
        // later calls are served by the cookie text alone
        DbCookieStore.INSTANCE.removeAll();
    }

    /** An order from Wangfujing, as the booking screen fills it. */
    protected OrderDetailInfo order(String target, double expectCost) {
        // All orders share the same start, passenger and flight, which the history tests rely on
        // when they expect exactly one passenger and one flight.
        OrderDetailInfo order = new OrderDetailInfo();
        order.setCustomerId(customer.getCustomerId());
        order.setOrderType("1");
        order.setOrderCarTypeId("1");
        order.setOrderCarTypeName("Comfort");
        order.setPassengerName("王芳");
        order.setPassengerPhone("13912345678");
        order.setFlightNumber("CA1234");
        order.setOrderBeginAddress("Wangfujing");
        order.setOrderBeginAddressDetail("Gate 2");
        order.setOrderBeginAddressLatitude(39.916);
        order.setOrderBeginAddressLongitude(116.405);
        order.setOrderTargetAddress(target);
        order.setOrderTargetAddressDetail("T3");
        order.setOrderTargetAddressLatitude(40.08);
        order.setOrderTargetAddressLongitude(116.59);
        // The cost is set here instead of being asked of the server, so tests can choose exact
        // amounts.
        order.setExpectCost(expectCost);
        return order;
    }

    protected String submit(OrderDetailInfo order) {
        Recorder<SubmitOrderPresenter> submit = new Recorder<>(SubmitOrderPresenter.class);
        ApiService.getSubmitOrderAction(cookie, order, submit.presenter);
        // The first argument of the success callback is the new order's id.
        return submit.await("onSubmitOrderSuccess");
    }

    protected OrderDetailInfo callCar(String orderId) {
        Recorder<DispatchOrderPresenter> dispatch = new Recorder<>(DispatchOrderPresenter.class);
        ApiService.getResendOrderAction(cookie, orderId, dispatch.presenter);
        return dispatch.await("onDispatchOrderSuccess");
    }

    /** An order whose trip the driver has finished: it waits for payment. */
    protected String finishedTrip(double expectCost) {
        // The order must be dispatched before SERVER.finishTrip, which throws for any other state.
        String orderId = submit(order("Airport", expectCost));
        callCar(orderId);
        SERVER.finishTrip(orderId);
        return orderId;
    }

    protected Recorder<WalletPayOrderPresenter> payByWallet(String orderId, String couponId) {
        Recorder<WalletPayOrderPresenter> pay = new Recorder<>(WalletPayOrderPresenter.class);
        ApiService.checkWalletPayEnvironment(cookie, customer.getCustomerId(), orderId, couponId, pay.presenter);
        return pay;
    }

    /** A finished trip, paid from a wallet topped up for it. */
    protected String paidTrip(double cost) {
        String orderId = finishedTrip(cost);
        // Credits exactly the cost and pays with no coupon, so the wallet ends at zero.
        SERVER.creditWallet(customer.getCustomerPhone(), cost);
        payByWallet(orderId, "").await("onWalletPayOrderSuccess");
        return orderId;
    }

    /** Cancels an order; returns the callback that answered. */
    protected String cancel(String orderId) {
        Recorder<CancelOrderPresenter> cancel = new Recorder<>(CancelOrderPresenter.class);
        ApiService.getCoustomerCancelOrderAction(cookie, orderId, "Plans changed", cancel.presenter);
        // A refused cancel does not fail the test here; the caller must check the returned name.
        return cancel.outcome();
    }

    protected static List<String> orderIds(List<OrderDetailInfo> orders) {
        List<String> ids = new ArrayList<>();
        orders.forEach(order -> ids.add(order.getOrderId()));
        return ids;
    }
}
