/*
 * Holds the client's server endpoints as URL constants and builds query-string URLs from parameter
 * maps. Every endpoint constant except imageUrl is built from baseUrl, and baseUrl is built from
 * serverUrl, so they all follow the cn.daldenex.user.server system property. getParams joins a
 * base and an action, then appends the query string that urlEncode builds from the map. The class
 * has only static members, and its private constructor stops instantiation.
 */
package cn.daldenex.user.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Api {

    //服务器地址，系统属性 cn.daldenex.user.server 可以改
    public static final String serverUrl = System.getProperty("cn.daldenex.user.server", "http://203.0.113.10:8080");
    /**
     * Static finals are fixed once, when the class initialises, so the server property must be set
     * before Api is first used; setting it later changes none of the URLs here.
     */
    public static final String baseUrl = serverUrl+"/bluedigits-call-car-core-interface";
    /**
     * Unlike the endpoints below, this address is a literal and ignores the server property.
     */
    public static final String imageUrl = "http://203.0.113.10:8081";
    public static final String checkUpdateUrl = baseUrl+"/appVersionInfo/checkUpdate.json";

    /**
     * Ends in .jpg, a static resource path, unlike the .json actions that follow.
     */
    public static final String advertisementAction = baseUrl+"/res/advertisement.jpg";
    public static final String customerPrePayOrderAction = baseUrl+"/pay/c_aliPayOrder.json";
    //支付宝余额支付
    public static final String customerPrePayWalletAction = baseUrl+"/pay/c_aliPay.json";
    //微信钱包提前支付
    public static final String PreInsteadPayWalletWebChat = baseUrl+"/pay/c_wechatPay.json";


    //钱包可用余额
    public static final String customerWalletBalanceAction = baseUrl+"/walletAccount/c_getWalletInfo.json";
    //获取钱包账户余额流水记录
    public static final String walletExpenseRecordAction = baseUrl+"/walletAccountDeal/c_getWalletDealList.json";
    //获取钱包账户列表
    public static final String walletAccountList = baseUrl+"/walletAccount/c_getWalletList.json";

    public static final String preCancelOrderAction = baseUrl+"/orderService/c_preCancelOrder.json";
    public static final String cancelOrderAction = baseUrl+"/cancelOrder/c_cancelOrder.json";
    public static final String customerInfo = baseUrl+"/customer/c_getCustomerInfo.json";
    //个人信息修改
    public static final String updateCustomerInfo = baseUrl+"/customer/c_updateCustomerInfo.json";
    /**
     * Same URL as NoticeInfoUrl; deleteMessageAction likewise equals DeleteNoticeUrl.
     */
    public static final String messageCenterAction = baseUrl+"/notice/c_getNoticeList.json";
    public static final String deleteMessageAction = baseUrl+"/notice/c_deleteNotice.json";

    //首页根据自己位置范围搜寻全部司机列表
    public static final String findDriversCompared = baseUrl+"/redisDriverPosition/c_getNearDriverPositionList.json";

    //首页自己选择司机
    public static final String findOneDriverById = baseUrl+"/orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json";

    //获取车型列表
    public static final String getServiceCarInfo = baseUrl+"/carType/c_getCarTypeList.json";

    /**
     * These three point at JSP pages rather than .json endpoints.
     */
    public static final String chargeProtocol = baseUrl+"/mobile/chargeProtocol.jsp";
    public static final String problem = baseUrl+"/mobile/problem.jsp";
    public static final String userItem = baseUrl+"/mobile/userItem.jsp";

    //提交订单
    public static final String submitOrder = baseUrl+"/waitDispatchOrder/c_saveOrder.json";

    //叫车
    public static final String dispatchOrder = baseUrl+"/waitDispatchOrder/c_callCar.json";

    public static final String getServiceOrderList = baseUrl+"/orderService/c_getServiceOrderList.json";

    public static final String uncompletedOrderCount = baseUrl+"/orderService/c_getServiceOrderCount.json";

    //微信支付
    public static final String PayOrderWebChat = baseUrl+"/pay/c_wechatPayOrder.json";

    //服务中订单详情接口
    public static final String unCompleteOrderDetail = baseUrl+"/orderService/c_orderDetail.json";

    //已完成订单列表
    public static final String finishOrder = baseUrl+"/finishOrder/c_getHistoryOrderList.json";
    //预览费用详情列表
    public static final String getExpectCost = baseUrl+"/waitDispatchOrder/c_getExpectCost.json";
    public static final String orderDetail = baseUrl+"/finishOrder/c_getHistoryOrderDetail.json";

    public static final String getHistoryPassenger = baseUrl+"/finishOrder/c_getHistoryPassenger.json";

    //已完成订单航班号列表
    public static final String getHistoryFlightNumber = baseUrl+"/finishOrder/c_getHistoryFlightNumber.json";

    //订单评价
    public static final String evaluationAction = baseUrl+"/orderComment/c_save.json";

    //发票信息保存
    public static final String addInvoiceInfoAction = baseUrl+"/billSetting/c_save.json";

    //发票信息列表
    public static final String invoiceInfoListAction = baseUrl+"/billSetting/c_list.json";
    public static final String getHistoryBillList = baseUrl+"/bill/c_list.json";

    //获取依订单发票
    public static final String getBillByJourney = baseUrl+"/bill/c_billByOrders.json";
    //获取依金额发票
    public static final String getBillByMoney = baseUrl+"/bill/c_billByMoney.json";



    //获取可开具发票订单总金额
    public static final String getAvailableBillAmount = baseUrl+"/bill/c_avaliableBillAmount.json";
    public static final String getBillOrderList = baseUrl+"/bill/c_billOrderList.json";

    //取消收藏开车良民
    public static final String cancelCollectionDriver = baseUrl+"/customerStoreDriver/c_deleteStore.json";
    //收藏开车良民
    public static final String collectionDriver = baseUrl+"/customerStoreDriver/c_store.json";
    //获取用户收藏的司机列表
    public static final String getCollectionDriverList = baseUrl+"/customerStoreDriver/c_getCustomerStoreDriverListPage.json";
    //获取待支付订单列表
    public static final String getWaitPayOrderList = baseUrl+"/waitPayOrder/c_getWaitPayOrderList.json";
    public static final String getWaitPayOrderDetail = baseUrl+"/waitPayOrder/c_getWaitPayOrderDetail.json";
    /**
     * Points at c_usableCouponList, a different path from the c_useableCouponList used by
     * getCanUseCouponList.
     */
    public static final String getUsableCouponList = baseUrl+"/coupon/c_usableCouponList.json";
    public static final String getUsableCouponListByOrderId = baseUrl+"/coupon/c_usableCouponListByOrderId.json";
    //钱包支付
    public static final String customerWalletPayOrderAction = baseUrl+"/orderPay/c_orderWalletPay.json";

    //分享信息
    public static final String ShareInfoURL = baseUrl+"/customerPrivateCode/c_customerPrivateCode.json";
    //兑换码兑换
    public static final String exchangeCodeAction = baseUrl+"/exchangeCode/c_exchange.json";
    public static final String exchangeHistoryListAction = baseUrl+"/exchangeCode/c_exchangeList.json";
    public static final String getCanUseCouponList = baseUrl+"/coupon/c_useableCouponList.json";
    public static final String getNotCanUseCouponList = baseUrl+"/coupon/c_unuseableCouponList.json";
    //获取公告列表
    public static final String NoticeInfoUrl = baseUrl+"/notice/c_getNoticeList.json";
    //删除公告列表消息
    public static final String DeleteNoticeUrl = baseUrl+"/notice/c_deleteNotice.json";

    /**
     * The four constants from here are bare error-code strings, not URLs, and do not use baseUrl.
     */
    public static final String reLoginErrorCode = "err01021";
    public static final String reLoginErrorCode02 = "err01010";
    public static final String reLoginErrorCode03 = "err01019";
    public static final String reLoginErrorCode04 = "err01020";
    public static final String customerGetSmsValidateCode = baseUrl+"/login/semiLogin/c_getSmsValidateCode.json";
    public static final String customerLoginByCustomerPhoneAndSmsValidateCode = baseUrl+"/login/semiLogin/c_login.json";




    private Api(){

    }
    /**
     * Appends key=value& for each entry, in the map's iteration order. Keys go in unencoded. Each
     * value is turned into a string, so a null value becomes "null", and is then form-encoded as
     * UTF-8, so spaces become '+'. Example: {id=5, name="a b"} in that order yields
     * "id=5&name=a+b&", with a trailing '&'. An empty map yields an empty string, and a null map
     * throws NullPointerException at entrySet.
     */
    private static String urlEncode(Map<String, ?> params) {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, ?> pair : params.entrySet()) {
            try {
                result.append(pair.getKey()).append("=")
                        .append(URLEncoder.encode(pair.getValue() + "", "UTF-8"))
                        .append("&");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run;
                // if it did, that pair would be left out and the loop would go on.
                e.printStackTrace();
            }
        }

        return result.toString();
    }
    /**
     * Concatenates baseURL and action without adding a separator, so one of them must supply the
     * slash. Example: base "B", action "/p.json" and {id=5} give "B/p.json?id=5&". An empty map
     * still leaves the '?', giving "B/p.json?".
     */
    public static String getParams(String baseURL,String action,Map<String, String> requestParams){

        String encodeParam = Api.urlEncode(requestParams);
        return baseURL+action+"?"+encodeParam;
    }


}
