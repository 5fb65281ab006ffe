package cn.daldenex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cn.daldenex.user.entity.ContactsInfo;
import cn.daldenex.user.entity.CouponInfo;
import cn.daldenex.user.entity.ExchangeCodeInfo;
import cn.daldenex.user.entity.GetPreParIdInfo;
import cn.daldenex.user.entity.OrderDetailInfo;
import cn.daldenex.user.entity.WalletAccount;
import cn.daldenex.user.entity.WalletRecordInfo;
import cn.daldenex.user.net.ApiService;
import cn.daldenex.user.presenter.AliPrePayPresenter;
import cn.daldenex.user.presenter.CouponListPresenter;
import cn.daldenex.user.presenter.EvaluationPresenter;
import cn.daldenex.user.presenter.ExchangeCodePresenter;
import cn.daldenex.user.presenter.ExchangeHistoryListPresenter;
import cn.daldenex.user.presenter.HistoryOrderDetailPresenter;
import cn.daldenex.user.presenter.HistoryOrderPresenter;
import cn.daldenex.user.presenter.HistoryPassengerPresenter;
import cn.daldenex.user.presenter.HistoryPlaneNumberPresenter;
import cn.daldenex.user.presenter.UsableCouponListByOrderIdPresenter;
import cn.daldenex.user.presenter.UsableCouponListPresenter;
import cn.daldenex.user.presenter.WaitPayOrderListPresenter;
import cn.daldenex.user.presenter.WalletAccountPresenter;
import cn.daldenex.user.presenter.WalletBalancePresenter;
import cn.daldenex.user.presenter.WalletRechargeSpendRecordPresenter;
import cn.daldenex.user.presenter.WeChatPrePayPresenter;

/** History, rating, waiting payment, wallet, prepay, coupons, exchange codes. */
public class PaymentTest extends StandInTest {

    @Test
    public void showsThePaidAndCancelledOrdersWithTheirPassengersAndFlights() {
        // login uses a new phone and so creates a new customer with no orders, which is why the
        // list and size checks below can be exact.
        login();
        String paid = paidTrip(30);
        String cancelled = submit(order("Airport", 30));
        cancel(cancelled);
        Recorder<HistoryOrderPresenter> history = new Recorder<>(HistoryOrderPresenter.class);
        ApiService.getFinishOrderListAction(cookie, customer.getCustomerId(), "1", history.presenter);
        // History holds only paid and cancelled orders, listed in the order they were created: the
        // paid one first, then the cancelled one.
        assertEquals(List.of(paid, cancelled), orderIds(history.await("onHistoryOrderRequestSuccess")));
        Recorder<HistoryOrderDetailPresenter> detail = new Recorder<>(HistoryOrderDetailPresenter.class);
        ApiService.getOrderDetailAction(cookie, paid, detail.presenter);
        assertEquals("paid", detail.<OrderDetailInfo>await("onHistoryOrderDetailRequestSuccess").getOrderState());
        Recorder<HistoryPassengerPresenter> passengers = new Recorder<>(HistoryPassengerPresenter.class);
        ApiService.getHistoryPassengerAction(cookie, customer.getCustomerId(), passengers.presenter);
        List<ContactsInfo> contacts = passengers.await("onHistoryPassengerRequestSuccess");
        // Both orders carry the same passenger, so a single entry shows that the history gives
        // each passenger only once.
        assertEquals(List.of("王芳", "13912345678"), List.of(contacts.get(0).getName(), contacts.get(0).getPhone()));
        assertEquals(1, contacts.size());
        Recorder<HistoryPlaneNumberPresenter> flights = new Recorder<>(HistoryPlaneNumberPresenter.class);
        ApiService.getPlaneNumberHistoryAction(cookie, customer.getCustomerId(), flights.presenter);
        List<OrderDetailInfo> numbers = flights.await("onHistoryPlaneNumberRequestSuccess");
        assertEquals("CA1234", numbers.get(0).getFlightNumber());
    }

    @Test
    public void ratesAFinishedTripOnce() {
        login();
        String finished = finishedTrip(30);
        // rate returns the name of the callback that answered. The first rating of a finished trip
        // succeeds, and a second rating of the same order is refused.
        assertEquals("onEvaluationSuccess", rate(finished));
        assertEquals("onEvaluationFailure", rate(finished));
        // An order that was only submitted has no finished trip, so rating it is refused too.
        assertEquals("onEvaluationFailure", rate(submit(order("Airport", 30))));
    }

    @Test
    public void listsAnOrderWaitingForPaymentAtItsCost() {
        login();
        String orderId = finishedTrip(42.5);
        Recorder<WaitPayOrderListPresenter> list = new Recorder<>(WaitPayOrderListPresenter.class);
        ApiService.getWaitingPayOrderListAction(cookie, customer.getCustomerId(), "1", list.presenter);
        assertEquals(List.of(orderId), orderIds(list.await("onWaitPayOrderListRequestSuccess")));
        Recorder<HistoryOrderDetailPresenter> detail = new Recorder<>(HistoryOrderDetailPresenter.class);
        ApiService.getWaitPayOrderDetailAction(cookie, orderId, detail.presenter);
        OrderDetailInfo order = detail.await("onHistoryOrderDetailRequestSuccess");
        // The cost set at submission comes back unchanged in the waiting-payment detail, and the
        // delta of 0 demands an exact match.
        assertEquals(42.5, order.getExpectCost(), 0);
    }

    @Test
    public void paysAnOrderFromTheWalletLessTheCouponWhenTheBalanceCoversIt() {
        login();
        String orderId = finishedTrip(30);
        // A new customer's balance is 0, so paying 30 with no coupon fails. The empty id means no
        // coupon. The failure callback's first argument is the server's exception code "balance".
        assertEquals("balance", payByWallet(orderId, "").await("onWalletPayOrderFailure"));
        // Worked numbers: the wallet gets 40, the cost is 30 and the coupon takes 5 off, so 25 is
        // paid and 15 remains, as the asserts below expect.
        SERVER.creditWallet(customer.getCustomerPhone(), 40);
        exchange("RIDE5");
        // The coupon just exchanged is the customer's only unused one.
        String couponId = coupons(false).get(0);
        payByWallet(orderId, couponId).await("onWalletPayOrderSuccess");
        assertEquals(15, balance(), 0);
        // Paying marks the coupon used, which moves it from the usable list to the used list.
        assertEquals(List.of(couponId), coupons(true));
        // chargeOut 1 selects spending records; the top-up of 40 is filed under 0.
        List<WalletRecordInfo> spent = records(1);
        assertEquals(List.of(25.0, orderId), List.of(spent.get(0).getDealMoney(), spent.get(0).getOrderId()));
        // A paid order leaves the waiting-payment list.
        assertTrue(waitingForPayment().isEmpty());
    }

    @Test
    public void givesPrepayInfoForWeChatAndAlipayAndPaysNothing() {
        login();
        String orderId = finishedTrip(30);
        Recorder<WeChatPrePayPresenter> weChat = new Recorder<>(WeChatPrePayPresenter.class);
        // The empty coupon id asks for prepay info at full cost, so the amount is the whole 30.
        ApiService.checkWeChatEnvironment(cookie, customer.getCustomerId(), orderId, "", weChat.presenter);
        GetPreParIdInfo prepay = weChat.await("onWeChatPrePaySuccess");
        assertEquals("orderId=" + orderId + "&amount=30.0", prepay.getPayInfo());
        Recorder<AliPrePayPresenter> aliPay = new Recorder<>(AliPrePayPresenter.class);
        ApiService.checkAliPayEnvironment(cookie, customer.getCustomerId(), orderId, "", aliPay.presenter);
        assertEquals("orderId=" + orderId + "&amount=30.0", aliPay.await("onAliPrePaySuccess"));
        // Getting prepay info pays nothing, so the order still waits for payment.
        assertEquals(List.of(orderId), waitingForPayment());
    }

    @Test
    public void showsTheWalletItsRecordsAndTopUpPrepay() {
        login();
        Recorder<WalletAccountPresenter> accounts = new Recorder<>(WalletAccountPresenter.class);
        ApiService.getBusinessAccountAction(cookie, customer.getCustomerId(), accounts.presenter);
        List<WalletAccount> wallets = accounts.await("onWalletAccountRequestSuccess");
        // Only the first wallet account is compared, and it must be the one walletAccountId()
        // reads.
        assertEquals(List.of(walletAccountId()), List.of(wallets.get(0).getWalletAccountId()));
        SERVER.creditWallet(customer.getCustomerPhone(), 50);
        assertEquals(50, balance(), 0);
        // The top-up shows as a record under chargeOut 0, and no spending record exists yet.
        assertEquals(50, records(0).get(0).getDealMoney(), 0);
        assertTrue(records(1).isEmpty());
        Recorder<AliPrePayPresenter> aliPay = new Recorder<>(AliPrePayPresenter.class);
        // The amount is sent as text; "20" comes back as 20.0 in the prepay info.
        ApiService.checkWalletAliPayEnvironment(cookie, customer.getCustomerId(), "20", aliPay.presenter);
        assertEquals("walletAccountId=" + walletAccountId() + "&amount=20.0", aliPay.await("onAliPrePaySuccess"));
        Recorder<WeChatPrePayPresenter> weChat = new Recorder<>(WeChatPrePayPresenter.class);
        ApiService.checkWalletWeChatEnvironment(cookie, customer.getCustomerId(), "0", weChat.presenter);
        weChat.await("onWeChatPrePayFailure");
        // Neither prepay call changed the balance.
        assertEquals(50, balance(), 0);
    }

    @Test
    public void listsTheCouponsByUseByPriceAndByOrder() {
        login();
        exchange("AIRPORT8");
        exchange("NEWYEAR3");
        List<String> both = coupons(false);
        assertEquals(2, both.size());
        Recorder<UsableCouponListPresenter> byPrice = new Recorder<>(UsableCouponListPresenter.class);
        ApiService.getUsableCouponInfoListAction(cookie, customer.getCustomerId(), 30, byPrice.presenter);
        // At a price of 30 only the second coupon listed is usable, so the first one's threshold
        // lies above 30. The order below costs 60, which both thresholds reach.
        assertEquals(both.subList(1, 2), couponIds(byPrice.await("onUsableCouponRequestSuccess")));
        String orderId = finishedTrip(60);
        Recorder<UsableCouponListByOrderIdPresenter> byOrder = new Recorder<>(UsableCouponListByOrderIdPresenter.class);
        ApiService.getUsableCouponInfoListByOrderIdAction(cookie, customer.getCustomerId(), orderId, byOrder.presenter);
        assertEquals(both, couponIds(byOrder.await("onUsableCouponByOrderIdRequestSuccess")));
        SERVER.creditWallet(customer.getCustomerPhone(), 60);
        // Paying with the second coupon leaves the first unused and moves the second to the used
        // list.
        payByWallet(orderId, both.get(1)).await("onWalletPayOrderSuccess");
        assertEquals(both.subList(0, 1), coupons(false));
        assertEquals(both.subList(1, 2), coupons(true));
    }

    @Test
    public void exchangesACodeOnceAndListsTheExchange() {
        login();
        exchange("WELCOME10");
        // A code already exchanged and a code that does not exist both must end in the failure
        // callback.
        for (String code : List.of("WELCOME10", "NO-SUCH-CODE")) {
            Recorder<ExchangeCodePresenter> again = new Recorder<>(ExchangeCodePresenter.class);
            ApiService.getExchangeCodeAction(cookie, customer.getCustomerId(), code, again.presenter);
            again.await("onExchangeCodeRequestFailure");
        }
        Recorder<ExchangeHistoryListPresenter> history = new Recorder<>(ExchangeHistoryListPresenter.class);
        ApiService.getExchangeCodeHistory(cookie, customer.getCustomerId(), "1", history.presenter);
        List<ExchangeCodeInfo> exchanges = history.await("onExchangeHistoryRequestSuccess");
        assertEquals("WELCOME10", exchanges.get(0).getExchangeCode());
        // The failed attempts add no entry, so the history holds only the one exchange.
        assertEquals(1, exchanges.size());
        assertEquals(10, exchanges.get(0).getCouponMoney(), 0);
    }

    /**
     * outcome() waits for onRequestFinish and returns the second recorded callback name, the one
     * after onRequestStart, so the result names success or failure.
     */
    private String rate(String orderId) {
        Recorder<EvaluationPresenter> rating = new Recorder<>(EvaluationPresenter.class);
        ApiService.getEvaluationAction(cookie, orderId, "Smooth ride", "5", rating.presenter);
        return rating.outcome();
    }

    /**
     * Fails the test if the server refuses the code; codes exist only as seeded on the server.
     */
    private void exchange(String code) {
        Recorder<ExchangeCodePresenter> exchange = new Recorder<>(ExchangeCodePresenter.class);
        ApiService.getExchangeCodeAction(cookie, customer.getCustomerId(), code, exchange.presenter);
        exchange.await("onExchangeCodeRequestSuccess");
    }

    /**
     * When used is true this reads the used-coupon list, otherwise the usable one; ids keep the
     * server's order.
     */
    private List<String> coupons(boolean used) {
        Recorder<CouponListPresenter> list = new Recorder<>(CouponListPresenter.class);
        if (used) {
            ApiService.getNotCanUseCouponListAction(cookie, customer.getCustomerId(), "1", list.presenter);
        } else {
            ApiService.getCanUseCouponListAction(cookie, customer.getCustomerId(), "1", list.presenter);
        }
        return couponIds(list.await("onCouponListRequestSuccess"));
    }

    private List<String> waitingForPayment() {
        Recorder<WaitPayOrderListPresenter> list = new Recorder<>(WaitPayOrderListPresenter.class);
        ApiService.getWaitingPayOrderListAction(cookie, customer.getCustomerId(), "1", list.presenter);
        return orderIds(list.await("onWaitPayOrderListRequestSuccess"));
    }

    /**
     * Asks the server on every call instead of storing the id, so the id always belongs to the
     * customer currently logged in.
     */
    private String walletAccountId() {
        Recorder<WalletAccountPresenter> accounts = new Recorder<>(WalletAccountPresenter.class);
        ApiService.getBusinessAccountAction(cookie, customer.getCustomerId(), accounts.presenter);
        return accounts.<List<WalletAccount>>await("onWalletAccountRequestSuccess").get(0).getWalletAccountId();
    }

    private double balance() {
        Recorder<WalletBalancePresenter> wallet = new Recorder<>(WalletBalancePresenter.class);
        ApiService.getCoustomeWalletBalanceAction(cookie, walletAccountId(), wallet.presenter);
        return wallet.<WalletAccount>await("onWalletBalanceRequestSuccess").getBalance();
    }

    /**
     * chargeOut 0 gives top-ups and 1 gives spending, as the wallet tests use them.
     */
    private List<WalletRecordInfo> records(int chargeOut) {
        Recorder<WalletRechargeSpendRecordPresenter> records = new Recorder<>(WalletRechargeSpendRecordPresenter.class);
        ApiService.getWalletRecordAction(cookie, chargeOut, walletAccountId(), 1, records.presenter);
        return records.await("onWalletRechargeSpendRecordRequestSuccess");
    }

    /**
     * Keeps the list order, because the tests compare against exact lists.
     */
    private static List<String> couponIds(List<CouponInfo> coupons) {
        List<String> ids = new ArrayList<>();
        coupons.forEach(coupon -> ids.add(coupon.getCouponId()));
        return ids;
    }
}
