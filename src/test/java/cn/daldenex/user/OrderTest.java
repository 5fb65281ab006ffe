/*
 * Runs the ordering flow through ApiService: nearby cars, car types, expected cost, submitting,
 * calling a car, orders in service and cancelling. Each test wraps a presenter in a Recorder,
 * awaits the callback it expects by name and checks the value yielded. Most tests log in first and
 * submit an order built by order(...); the helpers at the end read an order in service by id and
 * count the customer's orders in service.
 */
package cn.daldenex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.xutils.http.RequestParams;

import com.baidu.mapapi.model.LatLng;

import cn.daldenex.user.entity.AroundCarInfo;
import cn.daldenex.user.entity.CancelOrderReasonInfo;
import cn.daldenex.user.entity.CancelOrderReasonInfo.CancelOrderReason;
import cn.daldenex.user.entity.CarTypeInfo;
import cn.daldenex.user.entity.DriverPositionInfo;
import cn.daldenex.user.entity.OrderDetailInfo;
import cn.daldenex.user.entity.OtherInfo;
import cn.daldenex.user.net.Api;
import cn.daldenex.user.net.ApiService;
import cn.daldenex.user.presenter.ExpectCostPresenter;
import cn.daldenex.user.presenter.FindDriverByIdPresenter;
import cn.daldenex.user.presenter.FindDriversComparedPresenter;
import cn.daldenex.user.presenter.PreCancelOrderPresenter;
import cn.daldenex.user.presenter.ServiceCarInfoPresenter;
import cn.daldenex.user.presenter.UnCompleteOrderDetailPresenter;
import cn.daldenex.user.presenter.UnCompletedOrderPresenter;
import cn.daldenex.user.presenter.UncompletedOrderCountPresenter;

/** Nearby cars, car types, expected cost, submitting, calling, orders in service, cancelling. */
public class OrderTest extends StandInTest {

    @Test
    public void findsTheNearbyCarsNearestFirst() {
        Recorder<FindDriversComparedPresenter> near = new Recorder<>(FindDriversComparedPresenter.class);
        // From this point two cars are found, d2 nearer than d1, so the list must hold exactly
        // those two in that order.
        ApiService.findServiceCarWithRadius(new LatLng(39.93, 116.42), near.presenter);
        List<AroundCarInfo> cars = near.await("onFindDriversComparedRequestSuccess");
        assertEquals(List.of("d2", "d1"), List.of(cars.get(0).getDriverId(), cars.get(1).getDriverId()));
        assertEquals(2, cars.size());
        Recorder<FindDriversComparedPresenter> far = new Recorder<>(FindDriversComparedPresenter.class);
        ApiService.findServiceCarWithRadius(new LatLng(31.23, 121.47), far.presenter);
        // A point far from every car yields the no-result callback.
        far.await("onFindDriversComparedRequestNoResult");
    }

    @Test
    public void loadsTheCarTypes() {
        login();
        Recorder<ServiceCarInfoPresenter> types = new Recorder<>(ServiceCarInfoPresenter.class);
        ApiService.getServiceCarInfoAction(cookie, types.presenter);
        List<CarTypeInfo> carTypes = types.await("onServiceCarInfoRequestSuccess");
        // Two car types are expected, the first named "Comfort".
        assertEquals("Comfort", carTypes.get(0).getCarTypeName());
        assertEquals(2, carTypes.size());
    }

    @Test
    public void computesTheExpectedCostFromThePointsAndTheCarTypesPrices() {
        login();
        Recorder<ExpectCostPresenter> expect = new Recorder<>(ExpectCostPresenter.class);
        // Coordinates are passed as whole numbers, then two strings; the second call differs only
        // in the last one, "9" instead of "1", and must fail.
        ApiService.getExpectCostAction(cookie, 39915000, 116404000, 40015000, 116404000, "1", "1", expect.presenter);
        OrderDetailInfo cost = expect.await("onExpectCostRequestSuccess");
        assertEquals(11.12, cost.getExpectDistance(), 0.01);
        assertEquals(23, cost.getExpectDurationTime());
        // The expected cost is 10 + 2 × distance + 0.5 × duration, here 10 + 22.24 + 11.5 = 43.74,
        // checked within 0.01.
        assertEquals(10 + 2 * 11.12 + 0.5 * 23, cost.getExpectCost(), 0.01);
        Recorder<ExpectCostPresenter> unknown = new Recorder<>(ExpectCostPresenter.class);
        ApiService.getExpectCostAction(cookie, 39915000, 116404000, 40015000, 116404000, "1", "9", unknown.presenter);
        unknown.await("onExpectCostRequestFailure");
    }

    @Test
    public void submitsAnOrderWithItsTargetAddressAndDetail() {
        login();
        String orderId = submit(order("Airport", 30));
        OrderDetailInfo kept = inService(orderId);
        // The target comes back with its detail in parentheses, and the begin address does too.
        assertEquals("Airport(T3)", kept.getOrderTargetAddress());
        assertEquals("Wangfujing(Gate 2)", kept.getOrderBeginAddress());
        assertEquals("王芳", kept.getPassengerName());
        // An order with an empty target address reads back an empty address, so no parentheses are
        // added then.
        assertEquals("", inService(submit(order("", 30))).getOrderTargetAddress());
    }

    @Test
    public void callsTheNearestCarAndShowsWhereItIs() {
        login();
        String orderId = submit(order("Airport", 30));
        OrderDetailInfo dispatched = callCar(orderId);
        // Calling a car for this order dispatches d1.
        assertEquals("d1", dispatched.getDriverId());
        Recorder<FindDriverByIdPresenter> position = new Recorder<>(FindDriverByIdPresenter.class);
        ApiService.findDriverPositionByOrderId(cookie, orderId, position.presenter);
        DriverPositionInfo driver = position.await("onFindDriverSuccess");
        // The dispatched driver is about 0.14 away with a duration of 1.
        assertEquals(0.14, driver.getDistance(), 0.01);
        assertEquals(1, driver.getDuration());
    }

    @Test
    public void listsTheOrdersInService() {
        login();
        String orderId = submit(order("Airport", 30));
        assertEquals(1, serviceOrderCount());
        // This call takes ready-made RequestParams, so the test sets the cookie header and
        // customerId body parameter itself.
        RequestParams params = new RequestParams(Api.getServiceOrderList);
        params.addHeader("cookie", cookie);
        params.addBodyParameter("customerId", customer.getCustomerId());
        Recorder<UnCompletedOrderPresenter> list = new Recorder<>(UnCompletedOrderPresenter.class);
        ApiService.getUnCompletedOrderAction(params, list.presenter);
        List<OrderDetailInfo> orders = list.await("onUncompletedOrderRequestSuccess");
        // The order just submitted must come first in the list.
        assertEquals(orderId, orders.get(0).getOrderId());
    }

    @Test
    public void cancelsAnOrderWithAReasonOnce() {
        login();
        String orderId = submit(order("Airport", 30));
        Recorder<PreCancelOrderPresenter> pre = new Recorder<>(PreCancelOrderPresenter.class);
        // The first of the returned reasons is expected to be "Plans changed".
        ApiService.getPreCancelOrderAction(cookie, orderId, "1", "1", pre.presenter);
        CancelOrderReasonInfo<List<CancelOrderReason>> reasons = pre.await("onPreCancelOrderSuccess");
        String reason = reasons.getReasonList().get(0).getReasonContent();
        assertEquals("Plans changed", reason);
        // Cancelling succeeds once and empties the orders in service; a second cancel of the same
        // order must fail.
        assertEquals("onCancelOrderSuccess", cancel(orderId));
        assertEquals(0, serviceOrderCount());
        assertEquals("onCancelOrderFailure", cancel(orderId));
    }

    private OrderDetailInfo inService(String orderId) {
        Recorder<UnCompleteOrderDetailPresenter> detail = new Recorder<>(UnCompleteOrderDetailPresenter.class);
        ApiService.getUncompletedJourneyDetailAction(cookie, orderId, detail.presenter);
        // Reads one order in service by its id through the detail callback.
        return detail.await("onUnCompleteOrderDetailRequestSuccess");
    }

    private int serviceOrderCount() {
        Recorder<UncompletedOrderCountPresenter> count = new Recorder<>(UncompletedOrderCountPresenter.class);
        ApiService.checkUncompletedOrderCountInfo(cookie, customer.getCustomerId(), count.presenter);
        OtherInfo info = count.await("onUncompletedOrderCountRequestSuccess");
        // The count arrives wrapped in OtherInfo and is unwrapped to a plain int.
        return info.getOrderCount();
    }
}
