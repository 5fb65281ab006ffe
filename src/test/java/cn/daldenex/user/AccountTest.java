/*
 * Runs the account calls through ApiService and checks which presenter callback fires. Each step
 * wraps a presenter interface in a Recorder, hands its presenter to a call, then awaits a callback
 * by name and inspects the value returned for it. login() from the base class fills customer and
 * cookie, and later calls pass that cookie as the session; the update check and advertisement
 * calls need no login.
 */
package cn.daldenex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;
import org.xutils.http.cookie.DbCookieStore;

import cn.daldenex.user.entity.AppVersionInfo;
import cn.daldenex.user.entity.CustomerInfo;
import cn.daldenex.user.net.ApiService;
import cn.daldenex.user.presenter.AdvertisementPresenter;
import cn.daldenex.user.presenter.CheckUpdatePresenter;
import cn.daldenex.user.presenter.CustomerInfoPresenter;
import cn.daldenex.user.presenter.LoginPresenter;
import cn.daldenex.user.presenter.UpdateCustomerInfoPresenter;
import cn.daldenex.user.presenter.ValidateCodePresenter;
import cn.daldenex.user.views.ImageCycleView.ImageInfo;

/** Login, profile, update check, advertisements, and the re-login rule. */
public class AccountTest extends StandInTest {

    @Test
    public void logsInBySmsCodeAndTheSessionCookieServesLaterCalls() {
        // After login the customer id must be non-empty, because every later call in this test
        // passes it.
        login();
        assertFalse(customer.getCustomerId().isEmpty());
        Recorder<CustomerInfoPresenter> info = new Recorder<>(CustomerInfoPresenter.class);
        ApiService.getCustomerInfoAction(cookie, customer.getCustomerId(), info.presenter);
        CustomerInfo read = info.await("onCustomerInfoRequestSuccess");
        assertEquals(customer.getCustomerId(), read.getCustomerId());
    }

    @Test
    public void aWrongCodeOrAnEmptyPhoneFails() {
        Recorder<ValidateCodePresenter> code = new Recorder<>(ValidateCodePresenter.class);
        // An empty phone must fail before any login is tried.
        ApiService.customerGetSmsValidateCodeAction("", code.presenter);
        code.await("onValidateCodeRequestFailure");
        Recorder<LoginPresenter> login = new Recorder<>(LoginPresenter.class);
        // A code that was never requested must be refused, and no success may be recorded
        // alongside the failure.
        ApiService.customerLoginByCustomerPhoneAndSmsValidateCodeAction("13900000000", "000000", "device-1",
                login.presenter);
        login.await("onLoginFailure");
        assertFalse(login.names().contains("onLoginSuccess"));
    }

    @Test
    public void updatesTheProfileAndReadsItBack() {
        login();
        Recorder<UpdateCustomerInfoPresenter> update = new Recorder<>(UpdateCustomerInfoPresenter.class);
        // Arguments go name, sex, email, birthday, while the check below lists name, sex,
        // birthday, email; keep the orders straight when editing either.
        ApiService.getUpdateCustomerInfoAction(cookie, customer.getCustomerId(), "王芳", "1", "fang@example.com",
                "1990-05-01", update.presenter);
        update.await("onUpdateCustomerInfoSuccess");
        Recorder<CustomerInfoPresenter> info = new Recorder<>(CustomerInfoPresenter.class);
        ApiService.getCustomerInfoAction(cookie, customer.getCustomerId(), info.presenter);
        CustomerInfo read = info.await("onCustomerInfoRequestSuccess");
        assertEquals(List.of("王芳", "1", "1990-05-01", "fang@example.com"), List.of(read.getCustomerName(),
                read.getCustomerSex(), read.getCustomerBirthday(), read.getCustomerEmail()));
    }

    @Test
    public void checksForAnUpdate() {
        Recorder<CheckUpdatePresenter> older = new Recorder<>(CheckUpdatePresenter.class);
        // Sending 11 yields an offer with code 12, while sending 12 itself yields no update.
        ApiService.checkApplicationUpdate("", "android", 11, older.presenter);
        AppVersionInfo newer = older.await("hasAppUpdate");
        assertEquals(12, newer.getVersionCode());
        Recorder<CheckUpdatePresenter> newest = new Recorder<>(CheckUpdatePresenter.class);
        ApiService.checkApplicationUpdate("", "android", 12, newest.presenter);
        newest.await("noAppUpdate");
    }

    @Test
    public void loadsTheAdvertisements() {
        Recorder<AdvertisementPresenter> ads = new Recorder<>(AdvertisementPresenter.class);
        ApiService.getAdvertisementAction(ads.presenter);
        List<ImageInfo> images = ads.await("onAdvertisementRequestSuccess");
        // Two images are expected, with the first one's address checked.
        assertEquals("/res/ad-spring.jpg", images.get(0).getImageUrl());
        assertEquals(2, images.size());
    }

    @Test
    public void aCallWithoutALiveSessionAsksToLogInAgain() {
        // Clearing the shared cookie store first keeps a session left by earlier tests from
        // answering this call.
        DbCookieStore.INSTANCE.removeAll();
        Recorder<CustomerInfoPresenter> info = new Recorder<>(CustomerInfoPresenter.class);
        ApiService.getCustomerInfoAction("JSESSIONID=expired", "c1", info.presenter);
        // Both the re-login callback and the failure callback must receive the same error code.
        assertEquals("err01021", info.await("onReLogin"));
        assertEquals("err01021", info.await("onCustomerInfoRequestFailure"));
    }
}
