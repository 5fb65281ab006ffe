/*
 * Checks start-up wiring. The Robolectric application must be the app's own and must have set up
 * xUtils. A request to an unreachable server must report its callbacks in order. Api.getParams
 * must encode its query parameters.
 */
package cn.daldenex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.xutils.http.RequestParams;
import org.xutils.x;

import cn.daldenex.user.net.Api;
import cn.daldenex.user.net.ApiService;
import cn.daldenex.user.presenter.UnCompletedOrderPresenter;

public class StartTest extends StandInTest {

    @Test
    public void theAppsOwnApplicationInitialisesXUtils() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UserApplication);
        assertTrue(x.app() instanceof UserApplication);
    }

    @Test
    public void aCallThatCannotReachItsServerEndsInRequestError() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port where nothing listens, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Recorder<UnCompletedOrderPresenter> orders = new Recorder<>(UnCompletedOrderPresenter.class);
        ApiService.getUnCompletedOrderAction(new RequestParams("http://127.0.0.1:" + closedPort + "/x.json"),
                orders.presenter);
        orders.await("onRequestFinish");
        // The error arrives between start and finish, and no success callback appears.
        assertEquals(List.of("onRequestStart", "onRequestError", "onRequestFinish"), orders.names());
    }

    @Test
    public void getParamsBuildsALinkWithItsParametersEncoded() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("customerId", "c 1");
        params.put("name", "李&");
        // A space becomes +, non-ASCII text is percent-encoded as UTF-8, & is escaped, and each
        // pair ends with &, including the last one.
        assertEquals(Api.baseUrl + "/mobile/problem.jsp?customerId=c+1&name=%E6%9D%8E%26&",
                Api.getParams(Api.baseUrl, "/mobile/problem.jsp", params));
    }
}
