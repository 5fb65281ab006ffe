/*
 * Runs the invoice, favourite-driver and message calls after login and checks the callback each
 * one reaches. The invoice test chains its steps: settings are saved and read back, four paid
 * trips make amounts billable, part is billed by journey and the rest by money, and the history
 * then lists both bills. Private helpers wrap one call each and return either the value the
 * success callback yields or, through outcome(), the name of the callback that fired.
 */
package cn.daldenex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import cn.daldenex.user.entity.InvoiceHistoryInfo;
import cn.daldenex.user.entity.InvoiceInfo;
import cn.daldenex.user.entity.OrderDetailInfo;
import cn.daldenex.user.net.ApiService;
import cn.daldenex.user.presenter.AddInvoiceInfoPresenter;
import cn.daldenex.user.presenter.AvaliableBillAmountPresenter;
import cn.daldenex.user.presenter.BillByJourneyPresenter;
import cn.daldenex.user.presenter.BillByMoneyOrJourneyPresenter;
import cn.daldenex.user.presenter.CancelCollectionDriverPresenter;
import cn.daldenex.user.presenter.CollectionDriverListPresenter;
import cn.daldenex.user.presenter.CollectionDriverPresenter;
import cn.daldenex.user.presenter.DeleteMessagePresenter;
import cn.daldenex.user.presenter.HistoryBillListPresenter;
import cn.daldenex.user.presenter.InvoiceInfoListPresenter;

/** Invoices, favourite drivers, messages. */
public class InvoiceAndDriverTest extends StandInTest {

    @Test
    public void keepsInvoiceSettingsAndBillsByJourneyAndByMoney() {
        login();
        Recorder<AddInvoiceInfoPresenter> add = new Recorder<>(AddInvoiceInfoPresenter.class);
        ApiService.addInvoiceInfoAction(cookie, customer.getCustomerId(), "Daldenex Ltd", "Transport", "王芳",
                "13912345678", "1 Chang'an Ave", add.presenter);
        add.await("onAddInvoiceInfoSuccess");
        Recorder<InvoiceInfoListPresenter> settings = new Recorder<>(InvoiceInfoListPresenter.class);
        ApiService.getInvoiceInfoListAction(cookie, customer.getCustomerId(), settings.presenter);
        // The first saved setting is reused below as the invoice sent with both bills.
        InvoiceInfo setting = settings.<List<InvoiceInfo>>await("onInvoiceInfoListRequestSuccess").get(0);
        assertEquals(List.of("Daldenex Ltd", "1 Chang'an Ave"),
                List.of(setting.getInvoiceHead(), setting.getInvoiceContactAddress()));

        // paidTrip returns an order id; the ids of the 10 and 20 trips are kept for billing by
        // journey.
        String first = paidTrip(10);
        String second = paidTrip(20);
        paidTrip(30);
        paidTrip(40);
        // 10 + 20 + 30 + 40 = 100 open; the journey pages split four trips as 3 on page "1" and 1
        // on page "2".
        assertEquals(100, billable(), 0);
        assertEquals(3, journeys("1").size());
        assertEquals(1, journeys("2").size());

        setting.setInvoiceType("1");
        setting.setInvoiceNumber("1");
        // Ids go in as one comma-joined string, with no space after the comma.
        setting.setOrderIdStr(first + "," + second);
        assertEquals("onBillByMoneyOrJourneyRequestSuccess", bill(setting, false));
        // Billing the 10 and 20 trips leaves 100 − 30 = 70 open and two journeys on the first
        // page.
        assertEquals(70, billable(), 0);
        assertEquals(2, journeys("1").size());
        setting.setInvoicePerMoney("80");
        // Asking 80 when 70 is open must fail; asking exactly 70 succeeds and leaves 0.
        assertEquals("onBillByMoneyOrJourneyRequestFailure", bill(setting, true));
        setting.setInvoicePerMoney("70");
        assertEquals("onBillByMoneyOrJourneyRequestSuccess", bill(setting, true));
        assertEquals(0, billable(), 0);

        Recorder<HistoryBillListPresenter> history = new Recorder<>(HistoryBillListPresenter.class);
        ApiService.getHistoryInvoiceAction(cookie, customer.getCustomerId(), "1", history.presenter);
        List<InvoiceHistoryInfo> bills = history.await("onHistoryBillListRequestSuccess");
        // History lists the 30 journey bill before the 70 money bill.
        assertEquals(List.of(30.0, 70.0), List.of(bills.get(0).getBillAmount(), bills.get(1).getBillAmount()));
    }

    @Test
    public void storesListsAndDeletesAFavouriteDriver() {
        login();
        // Storing d2 works once, a second time fails as a duplicate, and d9 fails too; only d2's
        // name is then listed.
        assertEquals("onCollectionDriverSuccess", store("d2"));
        assertEquals("onCollectionDriverFailure", store("d2"));
        assertEquals("onCollectionDriverFailure", store("d9"));
        assertEquals(List.of("Zhao Lei"), storedDriverNames());
        Recorder<CancelCollectionDriverPresenter> delete = new Recorder<>(CancelCollectionDriverPresenter.class);
        ApiService.cancelCollectionDriverAction(cookie, customer.getCustomerId(), "d2", 4, delete.presenter);
        // The int passed to the delete call comes back through the success callback unchanged.
        assertEquals(Integer.valueOf(4), delete.await("onCancelCollectionDriverSuccess"));
        assertTrue(storedDriverNames().isEmpty());
    }

    @Test
    public void deletesAMessageOnce() {
        login();
        Recorder<DeleteMessagePresenter> delete = new Recorder<>(DeleteMessagePresenter.class);
        ApiService.deleteMessageAction(cookie, "n1", 2, delete.presenter);
        // Same echo of the passed int as above; deleting the same message again must fail.
        assertEquals(Integer.valueOf(2), delete.await("onDeleteMessageSuccess"));
        Recorder<DeleteMessagePresenter> again = new Recorder<>(DeleteMessagePresenter.class);
        ApiService.deleteMessageAction(cookie, "n1", 2, again.presenter);
        again.await("onDeleteMessageFailure");
    }

    /**
     * Open amount as the float the success callback yields.
     */
    private float billable() {
        Recorder<AvaliableBillAmountPresenter> amount = new Recorder<>(AvaliableBillAmountPresenter.class);
        ApiService.getMaxInvoiceMoneyAction(cookie, customer.getCustomerId(), amount.presenter);
        return amount.<Float>await("onAvaliableBillSuccess");
    }

    /**
     * Journeys for one page, where page is a string such as "1".
     */
    private List<OrderDetailInfo> journeys(String page) {
        Recorder<BillByJourneyPresenter> journeys = new Recorder<>(BillByJourneyPresenter.class);
        ApiService.getInvoiceJourneyAction(cookie, customer.getCustomerId(), page, journeys.presenter);
        return journeys.await("onBillByJourneyRequestSuccess");
    }

    private String bill(InvoiceInfo invoice, boolean byMoney) {
        Recorder<BillByMoneyOrJourneyPresenter> bill = new Recorder<>(BillByMoneyOrJourneyPresenter.class);
        if (byMoney) {
            ApiService.submitInvoiceInfoByMoneyAction(cookie, customer.getCustomerId(), invoice, bill.presenter);
        } else {
            ApiService.submitInvoiceInfoByJourneyAction(cookie, customer.getCustomerId(), invoice, bill.presenter);
        }
        // outcome() gives the callback name, so callers assert success or failure by comparing
        // names.
        return bill.outcome();
    }

    private String store(String driverId) {
        Recorder<CollectionDriverPresenter> store = new Recorder<>(CollectionDriverPresenter.class);
        ApiService.collectionDriverAction(cookie, customer.getCustomerId(), driverId, store.presenter);
        return store.outcome();
    }

    private List<String> storedDriverNames() {
        Recorder<CollectionDriverListPresenter> list = new Recorder<>(CollectionDriverListPresenter.class);
        ApiService.getCollectionDriverList(cookie, customer.getCustomerId(), list.presenter);
        List<OrderDetailInfo> drivers = list.await("onCollectionDriverListSuccess");
        // Reduces the favourite-driver rows, carried as orders, to their driver names.
        return drivers.stream().map(OrderDetailInfo::getDriverName).collect(Collectors.toList());
    }
}
