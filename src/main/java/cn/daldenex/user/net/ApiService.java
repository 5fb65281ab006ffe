/*
 * Wraps backend endpoints in static methods. Each builds an xUtils RequestParams for a URL under
 * HOST, usually adds the caller's session string as a raw cookie header plus form fields, and
 * posts it asynchronously. The reply body is parsed by Gson into a QueryResult whose payload type
 * differs per endpoint, then routed to that method's presenter. Most methods send a success
 * callback with the payload, or a failure callback followed by onReLogin when the exception code
 * is one of four fixed values. Most methods also bracket the call with onRequestStart and
 * onRequestFinish and report transport errors through onRequestError. Only the login method
 * touches the shared DbCookieStore, clearing it and reporting the resulting cookies to its
 * presenter.
 */
package cn.daldenex.user.net;

import android.text.TextUtils;

import cn.daldenex.user.activities.BaseActivity;
import cn.daldenex.user.entity.AppVersionInfo;
import cn.daldenex.user.entity.AroundCarInfo;
import cn.daldenex.user.entity.CancelOrderReasonInfo;
import cn.daldenex.user.entity.CancelOrderReasonInfo.CancelOrderReason;
import cn.daldenex.user.entity.CarTypeInfo;
import cn.daldenex.user.entity.ContactsInfo;
import cn.daldenex.user.entity.CouponInfo;
import cn.daldenex.user.entity.CustomerInfo;
import cn.daldenex.user.entity.DriverPositionInfo;
import cn.daldenex.user.entity.ExchangeCodeInfo;
import cn.daldenex.user.entity.GetPreParIdInfo;
import cn.daldenex.user.entity.InvoiceHistoryInfo;
import cn.daldenex.user.entity.InvoiceInfo;
import cn.daldenex.user.entity.OrderDetailInfo;
import cn.daldenex.user.entity.OtherInfo;
import cn.daldenex.user.entity.QueryResult;
import cn.daldenex.user.entity.WalletAccount;
import cn.daldenex.user.entity.WalletRecordInfo;
import cn.daldenex.user.presenter.AddInvoiceInfoPresenter;
import cn.daldenex.user.presenter.AdvertisementPresenter;
import cn.daldenex.user.presenter.AliPrePayPresenter;
import cn.daldenex.user.presenter.AvaliableBillAmountPresenter;
import cn.daldenex.user.presenter.BillByJourneyPresenter;
import cn.daldenex.user.presenter.BillByMoneyOrJourneyPresenter;
import cn.daldenex.user.presenter.CancelCollectionDriverPresenter;
import cn.daldenex.user.presenter.CancelOrderPresenter;
import cn.daldenex.user.presenter.CheckUpdatePresenter;
import cn.daldenex.user.presenter.CollectionDriverListPresenter;
import cn.daldenex.user.presenter.CollectionDriverPresenter;
import cn.daldenex.user.presenter.CouponListPresenter;
import cn.daldenex.user.presenter.CustomerInfoPresenter;
import cn.daldenex.user.presenter.DeleteMessagePresenter;
import cn.daldenex.user.presenter.DispatchOrderPresenter;
import cn.daldenex.user.presenter.EvaluationPresenter;
import cn.daldenex.user.presenter.ExchangeCodePresenter;
import cn.daldenex.user.presenter.ExchangeHistoryListPresenter;
import cn.daldenex.user.presenter.ExpectCostPresenter;
import cn.daldenex.user.presenter.FindDriverByIdPresenter;
import cn.daldenex.user.presenter.FindDriversComparedPresenter;
import cn.daldenex.user.presenter.HistoryBillListPresenter;
import cn.daldenex.user.presenter.HistoryOrderDetailPresenter;
import cn.daldenex.user.presenter.HistoryOrderPresenter;
import cn.daldenex.user.presenter.HistoryPassengerPresenter;
import cn.daldenex.user.presenter.HistoryPlaneNumberPresenter;
import cn.daldenex.user.presenter.InvoiceInfoListPresenter;
import cn.daldenex.user.presenter.LoginPresenter;
import cn.daldenex.user.presenter.PreCancelOrderPresenter;
import cn.daldenex.user.presenter.ServiceCarInfoPresenter;
import cn.daldenex.user.presenter.SubmitOrderPresenter;
import cn.daldenex.user.presenter.UnCompleteOrderDetailPresenter;
import cn.daldenex.user.presenter.UnCompletedOrderPresenter;
import cn.daldenex.user.presenter.UncompletedOrderCountPresenter;
import cn.daldenex.user.presenter.UpdateCustomerInfoPresenter;
import cn.daldenex.user.presenter.UsableCouponListByOrderIdPresenter;
import cn.daldenex.user.presenter.UsableCouponListPresenter;
import cn.daldenex.user.presenter.ValidateCodePresenter;
import cn.daldenex.user.presenter.WaitPayOrderListPresenter;
import cn.daldenex.user.presenter.WalletAccountPresenter;
import cn.daldenex.user.presenter.WalletBalancePresenter;
import cn.daldenex.user.presenter.WalletPayOrderPresenter;
import cn.daldenex.user.presenter.WalletRechargeSpendRecordPresenter;
import cn.daldenex.user.presenter.WeChatPrePayPresenter;
import cn.daldenex.user.views.ImageCycleView.ImageInfo;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.Cancelable;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * 网络请求
 */
public class ApiService {

	private static final String TAG = ApiService.class.getSimpleName();

	/**
	 * Base prefix for every URL built below, fixed once the class is initialized. For example, the
	 * invoice history list is posted to Api.serverUrl followed by
	 * /callcar-core-interface/bill/c_list.json.
	 */
	private static final String HOST = Api.serverUrl + "/callcar-core-interface";

	/**
	 * 取消订单前获取取消原因
	 * @param cookie
	 * @param orderId
	 * @param orderState
	 * @param orderType
	 * @param presenter 
	 */
	public static void getPreCancelOrderAction(String cookie, String orderId,
			String orderState, String orderType, final PreCancelOrderPresenter presenter) {
		// The URL is rebuilt on each call from HOST. The session string goes in a raw cookie
		// header and the three order fields go as form body parameters, all passed through
		// unchanged as strings.
		String PRECANCELORDER_URL = HOST
				+ "/orderService/c_preCancelOrder.json";
		RequestParams params = new RequestParams(PRECANCELORDER_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("orderState", orderState);
		params.addBodyParameter("orderType", orderType);
		// onRequestStart fires before the post is queued, so the presenter's loading state begins
		// even if the request later fails at transport level; onRequestFinish in onFinished is the
		// matching end.
		presenter.onRequestStart();
		// post returns immediately; the CommonCallback methods run later, when the response, an
		// error or a cancellation arrives.
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The anonymous TypeToken subclass keeps the full nested generic type visible to
				// Gson at runtime. A plain class literal would lose the CancelOrderReason element
				// type to erasure, and the list items would not be built as CancelOrderReason
				// objects.
				QueryResult<CancelOrderReasonInfo<List<CancelOrderReason>>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<CancelOrderReasonInfo<List<CancelOrderReason>>>>() {
								}.getType());
				// isSuccess is the success flag inside the JSON body. A reply that arrives
				// normally but reports a business failure still lands in onSuccess and takes the
				// else branch.
				if (queryResult.isSuccess()) {
					presenter.onPreCancelOrderSuccess(queryResult.getResult());
				} else {
					// The failure callback runs first and unconditionally. onReLogin is an
					// additional signal only for the listed codes, so for those codes the
					// presenter receives both calls in this order.
					presenter.onPreCancelOrderFailure();
					// The literals are the receivers of equalsIgnoreCase, so a null exception code
					// matches nothing and skips onReLogin without throwing. Matching ignores case,
					// so ERR01021 counts the same as err01021.
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Receives transport failures and HTTP error statuses. xUtils also delivers an
				// exception thrown inside onSuccess here, such as a Gson parse failure, with
				// isOnCallback set to true.
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			};
		});
	}

	/**
	 * 取消订单
	 * @param cookie
	 * @param orderId
	 * @param desc
	 * @param presenter 
	 */
	public static void getCoustomerCancelOrderAction(String cookie, String orderId,
			String desc, final CancelOrderPresenter presenter) {
		// Posts the order id and the user's free-text reason. The form key is spelled
		// orderReturnReson; renaming it would change the field name the server receives.
		String CANCELORDER_URL = HOST
				+ "/cancelOrder/c_cancelOrder.json";
		RequestParams params = new RequestParams(CANCELORDER_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("orderReturnReson", desc);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The payload is read as a plain String because only the success flag and
				// exception code are used here; the result value itself is never passed on.
				QueryResult<String> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<String>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					// Success carries no data; the presenter learns only that the cancel went
					// through.
					presenter.onCancelOrderSuccess();
				} else {
					// The cancel failure callback takes no argument, so the exception code reaches
					// the presenter only through onReLogin for the four listed codes.
					presenter.onCancelOrderFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			};
		});
	}

	/**
	 * Posts customerId to the finished-order history-passenger endpoint and hands the parsed
	 * ContactsInfo list to the presenter, with the same start, error and finish hooks as the other
	 * calls here.
	 */
	public static void getHistoryPassengerAction(String cookie,
			String customerId, final HistoryPassengerPresenter presenter) {
		String CUSTOMER_HISTORY_PASSENGER_URL = HOST
				+ "/finishOrder/c_getHistoryPassenger.json";
		RequestParams params = new RequestParams(
				CUSTOMER_HISTORY_PASSENGER_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// Parsed as a list of ContactsInfo; an empty JSON array yields an empty list,
				// which still goes through the success callback.
				QueryResult<List<ContactsInfo>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<List<ContactsInfo>>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onHistoryPassengerRequestSuccess(queryResult
							.getResult());
				} else {
					// A non-success reply is reported through the argument-free no-result
					// callback, not as an error; transport failures go separately to
					// onRequestError.
					presenter.onHistoryPassengerRequestNoResult();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			};
		});
	}

	/**
	 * Saves a comment for one order. The free text is sent as commentContent and the caller's
	 * rating string as commentQuality, with no range check made here.
	 */
	public static void getEvaluationAction(String cookie, String orderId,
			String comment, String evaluationAttitudeNumber,
			final EvaluationPresenter presenter) {
		String EVALUATION_URL = HOST
				+ "/orderComment/c_save.json";
		RequestParams params = new RequestParams(EVALUATION_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("commentContent", comment);
		params.addBodyParameter("commentQuality", evaluationAttitudeNumber);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// Only the success flag matters for this call, so the result is typed as String
				// and ignored.
				QueryResult<String> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<String>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					// The evaluation success callback receives nothing from the reply, so any echo
					// the server sends back is dropped.
					presenter.onEvaluationSuccess();
				} else {
					presenter.onEvaluationFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			};
		});
		
	}

	/**
	 * 加载兑换码列表
	 * 
	 * @param cookie
	 * @param customerId
	 * @param pageIndex
	 */
	public static void getExchangeCodeHistory(String cookie, String customerId,
			String pageIndex, final ExchangeHistoryListPresenter presenter) {
		// pageIndex is forwarded exactly as given and no page size is sent, so the page length is
		// whatever the server applies by default.
		String EXCHANGECODE_URL = HOST
				+ "/exchangeCode/c_exchangeList.json";
		RequestParams params = new RequestParams(EXCHANGECODE_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("pageIndex", pageIndex);
		params.addBodyParameter("customerId", customerId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// Each page arrives as a list of ExchangeCodeInfo. An empty list on a later page
				// is still a success, so end-of-list detection is left to the presenter.
				QueryResult<List<ExchangeCodeInfo>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<List<ExchangeCodeInfo>>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onExchangeHistoryRequestSuccess(queryResult
							.getResult());
				} else {
					// A failed page is reported without the exception code, unlike the redeem call
					// below, which passes its code along.
					presenter.onExchangeHistoryRequestNoResult();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			};
		});
		
	}

	/**
	 * 兑换码兑换
	 * 
	 * @param cookie
	 * @param customerId
	 * @param exchangeCode
	 */
	public static void getExchangeCodeAction(String cookie, String customerId,
			String exchangeCode, final ExchangeCodePresenter presenter) {
		// Redeems one exchange code for the customer. Both values are plain strings posted as body
		// fields; no trimming or format check happens here.
		String EXCHANGECODE_URL = HOST
				+ "/exchangeCode/c_exchange.json";
		RequestParams params = new RequestParams(EXCHANGECODE_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("exchangeCode", exchangeCode);
		params.addBodyParameter("customerId", customerId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The reply payload is unused, so String is enough as the generic type for
				// QueryResult.
				QueryResult<String> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<String>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					presenter.onExchangeCodeRequestSuccess();
				} else {
					// The failure callback receives the exception code, so the presenter can show
					// a reason specific to why this code was rejected, independent of the
					// onReLogin check that follows.
					presenter.onExchangeCodeRequestFailure(queryResult
							.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 加载历史订单详情
	 * 
	 * @param cookie
	 * @param orderId
	 */
	public static void getOrderDetailAction(String cookie, String orderId,final HistoryOrderDetailPresenter presenter) {
		// Loads one finished order by id. The same presenter type and callbacks are also used by
		// getWaitPayOrderDetailAction, so both detail screens handle results identically.
		String ORDERDETAIL_URL = HOST
				+ "/finishOrder/c_getHistoryOrderDetail.json";
		RequestParams params = new RequestParams(ORDERDETAIL_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The payload is a single OrderDetailInfo object, not a list, matching the one
				// orderId sent.
				QueryResult<OrderDetailInfo> queryResult = gson.fromJson(
						result, new TypeToken<QueryResult<OrderDetailInfo>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					presenter.onHistoryOrderDetailRequestSuccess(queryResult.getResult());
				} else {
					// The exception code is forwarded here, so the presenter can tell a rejected
					// request from the argument-free failures used by many list calls.
					presenter.onHistoryOrderDetailRequestFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			};
		});
	}

	/**
	 * 获取最大发票金额
	 * @param cookie
	 * @param customerId
	 * @param presenter 
	 */
	public static void getMaxInvoiceMoneyAction(String cookie,
			String customerId, final AvaliableBillAmountPresenter presenter) {
		// Asks how much invoice amount is still open for the customer. Only customerId and the
		// cookie are sent.
		String MAX_INVOICE_MONEY_URL = HOST
				+ "/bill/c_avaliableBillAmount.json";
		RequestParams params = new RequestParams(MAX_INVOICE_MONEY_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson(); 
				// The reply is parsed as a whole InvoiceInfo, although only one of its fields is
				// used below.
				QueryResult<InvoiceInfo> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<InvoiceInfo>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					// Only getAvaliableBillAmount is forwarded, so the presenter never sees the
					// rest of the InvoiceInfo object returned by the server.
					presenter.onAvaliableBillSuccess(queryResult.getResult().getAvaliableBillAmount());
				} else {
					presenter.onAvaliableBillRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

		});
	}

	/**
	 * 加载按行程开发票的列表
	 * 
	 * @param cookie
	 * @param customerId
	 * @param index
	 * @param presenter 
	 */
	public static void getInvoiceJourneyAction(String cookie,
			String customerId, String index, final BillByJourneyPresenter presenter) {
		// Pages through the orders that can be invoiced. pageIndex comes from the caller, while
		// pageSize is fixed here; index "2" therefore asks for page 2 at three orders per page.
		String INVOICE_JOURNEY_URL = HOST
				+ "/bill/c_billOrderList.json";
		RequestParams params = new RequestParams(INVOICE_JOURNEY_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("pageIndex", index);
		// The page size of three is a literal, so a caller cannot request a different page length
		// through this method.
		params.addBodyParameter("pageSize", "3");
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson(); 
				// Each page is a list of OrderDetailInfo, the same entity used for order history
				// elsewhere in this class.
				QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					presenter.onBillByJourneyRequestSuccess(queryResult.getResult());
				} else {
					presenter.onBillByJourneyRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

		});
	}

	/**
	 * 加载历史发票列表
	 * 
	 * @param cookie
	 * @param customerId
	 * @param index
	 * @param presenter 
	 */
	public static void getHistoryInvoiceAction(String cookie,
			String customerId, String index, final HistoryBillListPresenter presenter ) {
		// Pages the customer's past invoices by pageIndex. No pageSize is sent, so the server
		// decides how many invoices one page holds.
		String GET_HISTORY_INVOICE_URL = HOST
				+ "/bill/c_list.json";
		RequestParams params = new RequestParams(GET_HISTORY_INVOICE_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("pageIndex", index);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson(); 
				// Parsed into a list of InvoiceHistoryInfo and passed on whole; no filtering or
				// sorting happens here.
				QueryResult<List<InvoiceHistoryInfo>> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<List<InvoiceHistoryInfo>>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					presenter.onHistoryBillListRequestSuccess(queryResult.getResult());
				} else {
					presenter.onHistoryBillListRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

		});
	}

	/**
	 * 提交开票信息
	 * @param cookie
	 * @param customerId
	 * @param invoiceInfo
	 * @param presenter 
	 */
	public static void submitInvoiceInfoByMoneyAction(String cookie,
			String customerId, InvoiceInfo invoiceInfo,
			final BillByMoneyOrJourneyPresenter presenter) {
		// Requests an invoice for an amount of money. Every field is read from the InvoiceInfo
		// argument, which must therefore be fully filled in before the call.
		String SUBMIT_INVOICE_INFO_URL = HOST
				+ "/bill/c_billByMoney.json";
		RequestParams params = new RequestParams(SUBMIT_INVOICE_INFO_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		// billAmount is taken from getInvoicePerMoney, and billType from getInvoiceType.
		params.addBodyParameter("billAmount", invoiceInfo.getInvoicePerMoney());
		params.addBodyParameter("billType", invoiceInfo.getInvoiceType());
		// billSettingType is the literal "0" here, in the by-journey submit and in
		// addInvoiceInfoAction, so all three calls send the same setting type.
		params.addBodyParameter("billSettingType", "0");
		params.addBodyParameter("billSettingRise", invoiceInfo.getInvoiceHead());
		params.addBodyParameter("billSettingContent", invoiceInfo.getInvoiceContent());
		params.addBodyParameter("billSettingReceiveName", invoiceInfo.getInvoiceContactName());
		params.addBodyParameter("billSettingReceivePhone", invoiceInfo.getInvoiceContactPhone());
		params.addBodyParameter("billSettingReceiveAddress", invoiceInfo.getInvoiceContactAddress());
		// The pages field carries getInvoiceNumber; the by-journey call sends the same getter
		// under the same key.
		params.addBodyParameter("pages", invoiceInfo.getInvoiceNumber());
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson(); 
				QueryResult<String> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<String>>() {
						}.getType());
				if (queryResult.isSuccess()) {//成功
					presenter.onBillByMoneyOrJourneyRequestSuccess();
				} else {
					// Both submit calls share BillByMoneyOrJourneyPresenter and its callbacks, so
					// the presenter cannot tell from the callback alone which variant produced the
					// result.
					presenter.onBillByMoneyOrJourneyRequestFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

		});
	}

	/**
	 * 提交开票信息
	 * @param cookie
	 * @param customerId
	 * @param invoiceInfo
	 * @param presenter 
	 */
	public static void submitInvoiceInfoByJourneyAction(String cookie,
			String customerId, InvoiceInfo invoiceInfo,final BillByMoneyOrJourneyPresenter presenter) {
		// Requests an invoice for specific orders. The fields match the by-money call, except that
		// billAmount is omitted and orderIds names the orders to invoice.
		String SUBMIT_INVOICE_INFO_URL = HOST
				+ "/bill/c_billByOrders.json";
		RequestParams params = new RequestParams(SUBMIT_INVOICE_INFO_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("billType", invoiceInfo.getInvoiceType());
		params.addBodyParameter("billSettingType", "0");
		params.addBodyParameter("billSettingRise", invoiceInfo.getInvoiceHead());
		params.addBodyParameter("billSettingContent", invoiceInfo.getInvoiceContent());
		params.addBodyParameter("billSettingReceiveName", invoiceInfo.getInvoiceContactName());
		params.addBodyParameter("billSettingReceivePhone", invoiceInfo.getInvoiceContactPhone());
		params.addBodyParameter("billSettingReceiveAddress", invoiceInfo.getInvoiceContactAddress());
		params.addBodyParameter("pages", invoiceInfo.getInvoiceNumber());
		// orderIds is the single string returned by getOrderIdStr, sent as one form value; any
		// list format inside it is whatever InvoiceInfo builds.
		params.addBodyParameter("orderIds", invoiceInfo.getOrderIdStr());
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson(); 
				QueryResult<String> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<String>>() {
						}.getType());
				if (queryResult.isSuccess()) {//成功
					// The success callback takes no data, so any invoice id the server returns is
					// dropped here.
					presenter.onBillByMoneyOrJourneyRequestSuccess();
				} else {
					presenter.onBillByMoneyOrJourneyRequestFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

		});
	}
	

	/**
	 * 获取发票页面的开票信息列表
	 * @param cookie
	 * @param customerId
	 * @param presenter 
	 */
	public static void getInvoiceInfoListAction(String cookie,
			String customerId, final InvoiceInfoListPresenter presenter) {
		// Lists the saved invoice settings for the customer in one request, with no paging
		// parameters.
		String GET_INVOICE_INFO_LIST_URL = HOST
				+ "/billSetting/c_list.json";
		RequestParams params = new RequestParams(GET_INVOICE_INFO_LIST_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson(); 
				// Parsed as a list of InvoiceInfo, the same type used by the submit calls, so an
				// entry can be passed back into them.
				QueryResult<List<InvoiceInfo>> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<List<InvoiceInfo>>>() {
						}.getType());
				if (queryResult.isSuccess()) {//成功
					presenter.onInvoiceInfoListRequestSuccess(queryResult.getResult());
				} else {
					// The failure callback takes no argument; only the four relogin codes reach
					// the presenter as a code.
					presenter.onInvoiceInfoListRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

		});
	}

	/**
	 * 添加发票信息
	 * @param cookie
	 * @param customerId
	 * @param invoiceInfoHead
	 * @param invoiceInfoContent
	 * @param invoiceInfoContactName
	 * @param invoiceInfoContactPhone
	 * @param invoiceInfoContactAddress
	 * @param presenter 
	 */
	public static void addInvoiceInfoAction(String cookie, String customerId,
			String invoiceInfoHead, String invoiceInfoContent,
			String invoiceInfoContactName, String invoiceInfoContactPhone,
			String invoiceInfoContactAddress,final AddInvoiceInfoPresenter presenter) {
		// Saves a new invoice setting. The five text values map one-to-one onto the billSetting
		// form keys in the order shown, with no validation here.
		String ADD_INVOICE_INFO_URL = HOST
				+ "/billSetting/c_save.json";
		RequestParams params = new RequestParams(ADD_INVOICE_INFO_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("billSettingRise", invoiceInfoHead);
		params.addBodyParameter("billSettingContent", invoiceInfoContent);
		// The setting type is the same literal "0" as in both invoice submit calls.
		params.addBodyParameter("billSettingType", "0");
		params.addBodyParameter("billSettingReceiveName", invoiceInfoContactName);
		params.addBodyParameter("billSettingReceivePhone", invoiceInfoContactPhone);
		params.addBodyParameter("billSettingReceiveAddress", invoiceInfoContactAddress);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson(); 
				QueryResult<String> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<String>>() {
						}.getType());
				if (queryResult.isSuccess()) {//成功
					presenter.onAddInvoiceInfoSuccess();
				} else {
					// The failure callback receives the exception code, so a server-side rejection
					// of a field can be shown to the user.
					presenter.onAddInvoiceInfoFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
			
		});
	}

	/**
	 * 获取短信验证码
	 * @param phoneNum
	 * @param presenter
	 */
	public static void customerGetSmsValidateCodeAction(String phoneNum, final ValidateCodePresenter presenter) {
		// Asks the server to send an SMS code to the phone number. No cookie header is attached,
		// since this step precedes login and has no session string yet.
		String CUSTOMER_GETSMSVALIDATECODE_URL = HOST + "/login/semiLogin/c_getSmsValidateCode.json";
		RequestParams params = new RequestParams(CUSTOMER_GETSMSVALIDATECODE_URL);
		// Uses addParameter rather than addBodyParameter, unlike most calls in this class; the
		// number is passed through as given.
		params.addParameter("customerPhone", phoneNum);
		// There is no onRequestStart here and onFinished below is empty, so the presenter gets
		// only success, failure or onRequestError.
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson(); 
				QueryResult<String> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<String>>() {
						}.getType());
				if (queryResult.isSuccess()) {//成功
					presenter.onValidateCodeRequestSuccess();
				} else {
					// The failure callback receives the exception code, so the presenter can show
					// why sending the SMS was refused.
					presenter.onValidateCodeRequestFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			// Left empty, so no finish hook reaches the presenter for this call.
			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 客户登录
	 * 
	 * @param phoneNum
	 * @param smsCode
	 * @param deviceId
	 * @param presenter 
	 */
	public static void customerLoginByCustomerPhoneAndSmsValidateCodeAction(String phoneNum, String smsCode, String deviceId, final LoginPresenter presenter) {
		// 1 初始化具体的某个请求
		String LOGIN_URL = HOST + "/login/semiLogin/c_login.json";

		// Logs in with the phone number, the SMS code and the device id. No cookie header is
		// added, because the session cookies are produced by this request.
		RequestParams params = new RequestParams(LOGIN_URL);

		// 2 设置所需要的参数
		params.addBodyParameter("customerPhone", phoneNum);
		// smsValidateCode must be the code the user received after
		// customerGetSmsValidateCodeAction; it is sent unchanged.
		params.addBodyParameter("smsValidateCode", smsCode);
		params.addBodyParameter("loginDeviceId", deviceId);
		// The start hook runs before the cookie store is cleared, so the presenter's loading state
		// covers the whole login exchange.
		presenter.onRequestStart();
		
		// Clears every stored cookie before posting. After the reply, the shared DbCookieStore
		// then holds only cookies set from this point on, which are read back in onSuccess.
		DbCookieStore.INSTANCE.removeAll();
		// 3 发送请求
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				// Reads the cookies the store collected from the login reply; parseCookieInfo in
				// BaseActivity turns the list into the single string that the other methods here
				// accept as their cookie argument.
				List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
				String cookieInfo = BaseActivity.parseCookieInfo(cookies);
				// Reported before the body is parsed, so the presenter receives the cookie string
				// even when the login itself is rejected by the server.
				presenter.onCookieCallback(cookieInfo);
				Gson gson = new Gson();
				// A successful login carries the CustomerInfo of the logged-in user as its
				// payload.
				QueryResult<CustomerInfo> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<CustomerInfo>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					CustomerInfo customerInfo = queryResult.getResult();
					presenter.onLoginSuccess(customerInfo);
				} else {
					// The failure callback gets the exception code, so a wrong or expired SMS code
					// can be told apart from other errors.
					presenter.onLoginFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 检查更新
	 * @param cookie
	 * @param appType
	 * @param versionCode
	 * @param presenter 
	 */
	public static void checkApplicationUpdate(String cookie, String appType, int versionCode, final CheckUpdatePresenter presenter) {
		// Asks whether a newer app version exists for the given device type.
		String CHECK_UPDATE_ACTION_URL = HOST + "/appVersionInfo/checkUpdate.json";

		RequestParams params = new RequestParams(CHECK_UPDATE_ACTION_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("deviceType", appType);
		// The int version is sent as its decimal text; for example 42 becomes "42".
		params.addBodyParameter("versionCode", String.valueOf(versionCode));
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<AppVersionInfo> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<AppVersionInfo>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					// Success is read as "an update exists", and the AppVersionInfo payload
					// describes it.
					presenter.hasAppUpdate(queryResult.getResult());
				} else {
					// Any non-success reply, including the relogin codes, is reported as "no
					// update" together with its exception code; for those four codes onReLogin
					// then follows as well.
					presenter.noAppUpdate(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			};
		});
	}

	/**
	 * 获取首页广告图片列表
	 * @param presenter 
	 */
	public static void getAdvertisementAction(final AdvertisementPresenter presenter) {
		// Loads the home-page advertisement list with no cookie and no parameters. The reply at
		// this path is parsed as JSON text into a list of ImageInfo, not read as image bytes.
		String ADVERTISEMENT_URL = HOST + "/res/advertisement.jpg";
		RequestParams params = new RequestParams(ADVERTISEMENT_URL);
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The payload is declared as ArrayList rather than List, so Gson builds an
				// ArrayList and hands that type to the presenter.
				QueryResult<ArrayList<ImageInfo>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<ArrayList<ImageInfo>>>() {
								}.getType());
				// Only success reaches the presenter. Failure replies, transport errors and
				// cancellation are all silent, and there are no start or finish hooks.
				if (queryResult.isSuccess()) {
					presenter.onAdvertisementRequestSuccess(queryResult.getResult());
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 刷新未完成订单个数
	 * 
	 * @param cookie
	 * @param customerId
	 * @param presenter 
	 */
	public static void checkUncompletedOrderCountInfo(String cookie, String customerId,
			final UncompletedOrderCountPresenter presenter) {
		// Fetches counts for the customer's in-service orders. None of the loading hooks are
		// called, so this request runs without any progress indication through the presenter.
		String GETUNCOMPLETEDORDERCOUNTINFO_URL = HOST + "/orderService/c_getServiceOrderCount.json";

		RequestParams params = new RequestParams(GETUNCOMPLETEDORDERCOUNTINFO_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		// Transport errors are dropped in onError below, so the presenter hears nothing when the
		// network fails.
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<OtherInfo> queryResult = gson.fromJson(result,
						new TypeToken<QueryResult<OtherInfo>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					// The OtherInfo payload is passed on whole; which of its fields hold the
					// counts is decided by the presenter.
					presenter.onUncompletedOrderCountRequestSuccess(queryResult.getResult());
				} else {
					// A failed reply triggers the failure callback; the relogin check below uses
					// an if without braces, covering only the single onReLogin call.
					presenter.onUncompletedOrderCountRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult.getExceptionCode()) 
							|| "err01019".equalsIgnoreCase(queryResult.getExceptionCode()) 
							|| "err01020".equalsIgnoreCase(queryResult.getExceptionCode()))
						presenter.onReLogin(queryResult.getExceptionCode());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 寻找附近司机位置信息
	 * @param position
	 * @param presenter
	 */
	public static void findServiceCarWithRadius(LatLng position, final FindDriversComparedPresenter presenter) {
		// Finds drivers near a map position. No cookie header is attached, so this lookup does not
		// depend on a session.
		String FIND_SERVICE_CAR_RADIUS = HOST + "/redisDriverPosition/c_getNearDriverPositionList.json";
		RequestParams params = new RequestParams(FIND_SERVICE_CAR_RADIUS);
		// LatLng latitude and longitude are doubles, passed as objects to addParameter; no
		// rounding or scaling happens here.
		params.addParameter("latitude", position.latitude);
		params.addParameter("longitude", position.longitude);
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The reply is a list of AroundCarInfo, one entry per nearby car as returned by
				// the server.
				QueryResult<List<AroundCarInfo>> queryResult = gson.fromJson(
						result, new TypeToken<QueryResult<List<AroundCarInfo>>>() {
						}.getType());
				
				if (queryResult.isSuccess()) {
					presenter.onFindDriversComparedRequestSuccess(queryResult.getResult());
				} else {
					// A non-success reply maps to the no-result callback, the same callback used
					// for transport errors below.
					presenter.onFindDriversComparedRequestNoResult();
					if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult.getExceptionCode()))
						presenter.onReLogin(queryResult.getExceptionCode());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network errors are reported as "no result", so the presenter cannot tell a
				// failed request from an empty area.
				presenter.onFindDriversComparedRequestNoResult();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 删除消息
	 * @param cookie
	 * @param noticeId
	 * @param currentPosition
	 * @param presenter 
	 */
	public static void deleteMessageAction(String cookie, String noticeId, final int currentPosition,final DeleteMessagePresenter presenter) {
		// Deletes one notice by id. currentPosition is not sent; it is only kept for the callback.
		String DELETEMESSAGE_URL = HOST + "/notice/c_deleteNotice.json";
		RequestParams params = new RequestParams(DELETEMESSAGE_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("noticeId", noticeId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<String> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<String>>() {
								}.getType());
				// currentPosition is captured as a final int and passed back only on success, so
				// the presenter can remove the row at the index it had when the delete was
				// requested.
				if (queryResult.isSuccess()) {
					// 删除该消息
					presenter.onDeleteMessageSuccess(currentPosition);
				} else {
					// On failure the position is not passed back, so the presenter has no index to
					// restore.
					presenter.onDeleteMessageFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}

			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			};
		});
	}

	/**
	 * 获取钱包充值或消费记录，根据 chargeOut来区分记录类型
	 * @param cookie
	 * @param chargeOut
	 * @param walletAccountId
	 * @param pageIndex
	 * @param presenter 
	 */
	public static void getWalletRecordAction(String cookie, final int chargeOut, String walletAccountId,
			final int pageIndex, final WalletRechargeSpendRecordPresenter presenter) {
		// Pages the wallet deal records of one wallet account.
		String GETWALLETRECORD_URL = HOST + "/walletAccountDeal/c_getWalletDealList.json";

		RequestParams params = new RequestParams(GETWALLETRECORD_URL);
		params.addHeader("cookie", cookie);
		// Both ints are sent as decimal text; for example pageIndex 3 becomes "3". chargeOut is
		// forwarded without validation, and the meaning of each value is decided by the server.
		params.addBodyParameter("pageIndex", String.valueOf(pageIndex));
		params.addBodyParameter("chargeOut", String.valueOf(chargeOut));
		params.addBodyParameter("walletAccountId", walletAccountId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// Each page is a list of WalletRecordInfo. An empty list still arrives through the
				// success callback.
				QueryResult<List<WalletRecordInfo>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<List<WalletRecordInfo>>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onWalletRechargeSpendRecordRequestSuccess(queryResult.getResult());
				} else {
					presenter.onWalletRechargeSpendRecordRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			};
		});
	}

	/**
	 * 加载未完成行程详情
	 * @param orderId
	 * @param presenter 
	 */
	public static Cancelable getUncompletedJourneyDetailAction(String cookie, String orderId, final UnCompleteOrderDetailPresenter presenter) {
		// Loads the detail of an order still in progress. This method returns the Cancelable from
		// post so the caller can abort an in-flight request.
		String UNCOMPLETEDETAIL_URL = HOST + "/orderService/c_orderDetail.json";
		RequestParams params = new RequestParams(UNCOMPLETEDETAIL_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		// No onRequestStart is called, and the empty onError and onFinished below mean this call
		// never shows or ends a loading state through the presenter.
		return x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<OrderDetailInfo> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<OrderDetailInfo>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					// The OrderDetailInfo payload describes the current state of the in-progress
					// order.
					presenter.onUnCompleteOrderDetailRequestSuccess(queryResult.getResult());
				} else {
					presenter.onUnCompleteOrderDetailRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}

			}

			// Transport errors are silent, so a failed lookup leaves the presenter with no
			// callback at all.
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			// Cancelling through the returned Cancelable lands here and produces no presenter
			// callback.
			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 定位订单对应的司机
	 * @param cookieInfo
	 * @param orderId
	 * @param presenter 
	 */
	public static Cancelable findDriverPositionByOrderId(String cookieInfo, String orderId, 
			final FindDriverByIdPresenter presenter) {
		// Asks for the position and travel data of the driver assigned to an order. Like the
		// detail call above, it returns the Cancelable so the caller can stop it.
		String FINDDRIVERPOSITION_URL = HOST + "/orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json";
		RequestParams params = new RequestParams(FINDDRIVERPOSITION_URL);
		params.addHeader("cookie", cookieInfo);
		params.addBodyParameter("orderId", orderId);
		return x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The payload is one DriverPositionInfo for the given order.
				QueryResult<DriverPositionInfo> queryResult = gson.fromJson(
						result, new TypeToken<QueryResult<DriverPositionInfo>>() {
						}.getType());

				// Only success is reported. A failure reply, including the four relogin codes, is
				// ignored here, so no onReLogin is sent from this call.
				if (queryResult.isSuccess()) {
					presenter.onFindDriverSuccess(queryResult.getResult());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 查询用户未完成订单集合
	 * @param params
	 * @param presenter 
	 */
	public static void getUnCompletedOrderAction(RequestParams params, final UnCompletedOrderPresenter presenter) {
		// The caller supplies a fully built RequestParams, including URL, cookie header and body
		// fields; this method adds nothing to it and only handles the reply.
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The reply is read as a list of OrderDetailInfo, one per unfinished order.
				QueryResult<List<OrderDetailInfo>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onUncompletedOrderRequestSuccess(queryResult.getResult());
				} else {
					// The failure callback takes no argument; the exception code reaches the
					// presenter only for the four relogin codes.
					presenter.onUncompletedOrderRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/** 
	 * 更新用户资料
	 * @param userName
	 * @param userSex
	 * @param userEmailAddressStr
	 * @param customerBirthday
	 * */
	public static void getUpdateCustomerInfoAction(String cookieInfo, String customerId, String userName,
			String userSex, String userEmailAddressStr,String customerBirthday, final UpdateCustomerInfoPresenter presenter) {
		// Updates the customer's profile fields. All values are strings sent as given, so formats
		// such as the birthday string are decided by the caller.
		String UPDATECUSTOMERINFO_URL = HOST + "/customer/c_updateCustomerInfo.json";
		RequestParams params = new RequestParams(UPDATECUSTOMERINFO_URL);
		params.addHeader("cookie", cookieInfo);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("customerName", userName);
		params.addBodyParameter("customerSex", userSex);
		params.addBodyParameter("customerBirthday", customerBirthday);
		params.addBodyParameter("customerEmail", userEmailAddressStr);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The server replies with the updated CustomerInfo, which the presenter receives
				// on success.
				QueryResult<CustomerInfo> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<CustomerInfo>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onUpdateCustomerInfoSuccess(queryResult.getResult());
				} else {
					// The exception code is passed on, so a rejected field can be reported to the
					// user.
					presenter.onUpdateCustomerInfoFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 查询客户资料
	 * @param customerId
	 * @param presenter 
	 */
	public static void getCustomerInfoAction(String cookie, String customerId, final CustomerInfoPresenter presenter) {
		// Unlike most methods, onRequestStart runs before the params are built. The order makes no
		// difference, because building them sends nothing.
		presenter.onRequestStart();
		String CUSTOMERINFO_URL = HOST + "/customer/c_getCustomerInfo.json";
		RequestParams params = new RequestParams(CUSTOMERINFO_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The payload is the stored CustomerInfo for customerId.
				QueryResult<CustomerInfo> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<CustomerInfo>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onCustomerInfoRequestSuccess(queryResult.getResult());
				} else {
					presenter.onCustomerInfoRequestFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult.getExceptionCode())){
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 查询待支付账单详情列表
	 * 
	 * @param cookie
	 * @param customerId
	 * @param presenter 
	 */
	public static void getWaitingPayOrderListAction(String cookie, String customerId, String pageIndex, 
			final WaitPayOrderListPresenter presenter) {
		// Lists orders waiting for payment. The request always asks for page 1 with 50 entries, so
		// at most fifty orders come back in one call.
		String WAITINGPAYLIST_URL = HOST + "/waitPayOrder/c_getWaitPayOrderList.json";
		RequestParams params = new RequestParams(WAITINGPAYLIST_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		// Literal paging values: the pageIndex argument is not used to build this request.
		params.addBodyParameter("pageIndex", "1");
		params.addBodyParameter("pageSize", "50");
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// Parsed as a list of OrderDetailInfo, the same entity used by the order history
				// calls.
				QueryResult<List<OrderDetailInfo>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onWaitPayOrderListRequestSuccess(queryResult
							.getResult());
				} else {
					presenter.onWaitPayOrderListRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 查询优惠券列表
	 * 
	 * @param cookie
	 * @param customerId
	 * @param orderId
	 * @param presenter 
	 */
	public static void getUsableCouponInfoListByOrderIdAction(String cookie, String customerId, String orderId, 
			final UsableCouponListByOrderIdPresenter presenter) {
		// Lists the coupons usable for one specific order of the customer.
		String USABLECOUPONLISTBYORDERID_URL = HOST + "/coupon/c_usableCouponListByOrderId.json";
		RequestParams params = new RequestParams(USABLECOUPONLISTBYORDERID_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("customerId", customerId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The coupons are parsed as an ArrayList of CouponInfo, the same concrete type
				// used by getUsableCouponInfoListAction.
				QueryResult<ArrayList<CouponInfo>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<ArrayList<CouponInfo>>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onUsableCouponByOrderIdRequestSuccess(queryResult.getResult());
				} else {
					presenter.onUsableCouponByOrderIdRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 钱包账户支付订单
	 * 
	 * @param cookie
	 * @param customerId
	 * @param orderId
	 * @param presenter 
	 */
	public static void checkWalletPayEnvironment(String cookie, String customerId, String orderId, String couponID,
			final WalletPayOrderPresenter presenter) {
		// Pays an order from the wallet account, optionally with a coupon. couponID is sent under
		// the key couponId exactly as given.
		String CHECKWALLETPAYENVIRONMENT_URL = HOST + "/orderPay/c_orderWalletPay.json";
		RequestParams params = new RequestParams(CHECKWALLETPAYENVIRONMENT_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("couponId", couponID);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// Only the success flag is read; a successful reply carries no data that is
				// forwarded.
				QueryResult<String> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<String>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onWalletPayOrderSuccess();
				} else {
					// The exception code is passed on, so the presenter can say why the wallet
					// payment was refused.
					presenter.onWalletPayOrderFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 检查微信支付方式的可行性
	 * 
	 * @param cookie
	 * @param customerId
	 * @param orderId
	 * @param presenter 
	 */
	public static void checkWeChatEnvironment(String cookie, String customerId, String orderId, String couponID,
			final WeChatPrePayPresenter presenter) {
		// Requests WeChat payment data for an order, sending the same three body fields as the
		// wallet and Alipay order payments.
		String CHECK_WECHAT_ENVIRONMENT = HOST + "/pay/c_wechatPayOrder.json";
		RequestParams params = new RequestParams(CHECK_WECHAT_ENVIRONMENT);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("couponId", couponID);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The payload is a GetPreParIdInfo, shared with the Alipay calls, which read only
				// part of it.
				QueryResult<GetPreParIdInfo> queryResult = gson.fromJson(
						result, new TypeToken<QueryResult<GetPreParIdInfo>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					// The whole GetPreParIdInfo object goes to the presenter, unlike the Alipay
					// calls, which pass only its payInfo string.
					presenter.onWeChatPrePaySuccess(queryResult.getResult());
				} else {
					presenter.onWeChatPrePayFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 检查支付宝支付方式的可行性
	 * 
	 * @param cookie
	 * @param customerId
	 * @param orderId
	 * @param presenter 
	 */
	public static void checkAliPayEnvironment(String cookie, String customerId, String orderId, String couponID, 
			final AliPrePayPresenter presenter) {
		// Requests Alipay payment data for an order, with the same fields and endpoint group as
		// the WeChat order call.
		String CHECK_ALIPAY_ENVIRONMENT = HOST + "/pay/c_aliPayOrder.json";
		RequestParams params = new RequestParams(CHECK_ALIPAY_ENVIRONMENT);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("couponId", couponID);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<GetPreParIdInfo> queryResult = gson.fromJson(
						result, new TypeToken<QueryResult<GetPreParIdInfo>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					// Only getPayInfo is forwarded, so the presenter receives a single string
					// rather than the full object.
					presenter.onAliPrePaySuccess(queryResult.getResult().getPayInfo());
				} else {
					// The failure callback takes no argument, so only the relogin codes reach the
					// presenter as a code.
					presenter.onAliPrePayFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 查询钱包账户余额
	 * 
	 * @param cookie
	 * @param walletAccountId
	 * @param presenter 
	 */
	public static void getCoustomeWalletBalanceAction(String cookie, String walletAccountId, final WalletBalancePresenter presenter) {
		// Reads the current state of one wallet account by id.
		String WALLET_BALANCE_URL = HOST + "/walletAccount/c_getWalletInfo.json";
		RequestParams params = new RequestParams(WALLET_BALANCE_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("walletAccountId", walletAccountId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The result is a single WalletAccount; the balance is one of its fields, read by
				// the presenter.
				QueryResult<WalletAccount> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<WalletAccount>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onWalletBalanceRequestSuccess(queryResult.getResult());
				} else {
					// The failure callback carries the exception code, unlike the wallet record
					// call, which reports failure without one.
					presenter.onWalletBalanceRequestFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 检查客户的钱包充值支付支付宝支付方式的可行性
	 * 获取客户的钱包充值支付支付宝支付的预支付ID信息
	 * @param cookie
	 * @param customerId
	 * @param totalMoney
	 * @param presenter 
	 */
	public static void checkWalletAliPayEnvironment(String cookie, String customerId, String totalMoney, 
			final AliPrePayPresenter presenter) {
		// Requests Alipay payment data for topping up the wallet. No order id is sent; the amount
		// goes as networkPaymentAmount exactly as the caller formatted it.
		String CHECK_ALIPAY_ENVIRONMENT = HOST + "/pay/c_aliPay.json";
		RequestParams params = new RequestParams(CHECK_ALIPAY_ENVIRONMENT);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("networkPaymentAmount", totalMoney);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<GetPreParIdInfo> queryResult = gson.fromJson(
						result, new TypeToken<QueryResult<GetPreParIdInfo>>() {
						}.getType());
				
				if (queryResult.isSuccess()) {
					// As with the order payment, only the payInfo string is handed to the
					// presenter.
					presenter.onAliPrePaySuccess(queryResult.getResult().getPayInfo());
				} else {
					presenter.onAliPrePayFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 检查客户的钱包充值支付微信支付方式的可行性
	 * 获取客户的钱包充值支付微信支付的预支付ID信息
	 * @param cookie
	 * @param customerId
	 * @param totalMoney
	 * @param presenter
	 */
	public static void checkWalletWeChatEnvironment(String cookie, String customerId, String totalMoney, 
			final WeChatPrePayPresenter presenter) {
		// Requests WeChat payment data for a wallet top-up, mirroring the Alipay top-up with the
		// same two body fields.
		String CHECK_WECHAT_ENVIRONMENT = HOST + "/pay/c_wechatPay.json";
		RequestParams params = new RequestParams(CHECK_WECHAT_ENVIRONMENT);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("networkPaymentAmount", totalMoney);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<GetPreParIdInfo> queryResult = gson.fromJson(
						result, new TypeToken<QueryResult<GetPreParIdInfo>>() {
						}.getType());
				
				if (queryResult.isSuccess()) {
					// The full GetPreParIdInfo is passed on, matching checkWeChatEnvironment, so
					// one presenter can serve both the order and top-up flows.
					presenter.onWeChatPrePaySuccess(queryResult.getResult());
				} else {
					presenter.onWeChatPrePayFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/** 
	 * 加载车型信息
	 * @param cookie
	 * @param presenter 需要传递相关的变量
	 * */
	public static void getServiceCarInfoAction(String cookie, final ServiceCarInfoPresenter presenter) {
		// Loads the available car types. Only the cookie header is sent, with no body fields.
		String GETSERVICECARTYPE_URL = HOST + "/carType/c_getCarTypeList.json";
		RequestParams params = new RequestParams(GETSERVICECARTYPE_URL);
		params.addHeader("cookie", cookie);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The list of CarTypeInfo is forwarded whole; an empty list is still treated as
				// success.
				QueryResult<List<CarTypeInfo>> queryResult = gson.fromJson(
						result, new TypeToken<QueryResult<List<CarTypeInfo>>>() {
						}.getType());
				if (queryResult.isSuccess()) {
					presenter.onServiceCarInfoRequestSuccess(queryResult.getResult());
				} else {
					// The exception code is forwarded here, unlike in several other list calls.
					presenter.onServiceCarInfoRequestFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
		
	}

	/**
	 * 提交订单
	 * @param cookie
	 * @param orderInfo
	 * @param presenter
	 *            需要传递相关的变量
	 */
	public static void getSubmitOrderAction(String cookie, OrderDetailInfo orderInfo, final SubmitOrderPresenter presenter) {
		// Submits a new order built from the caller's OrderDetailInfo. Every field is read from
		// it, and numeric fields are converted to text before sending.
		String SUBMITORDER_URL = HOST + "/waitDispatchOrder/c_saveOrder.json";
		RequestParams params = new RequestParams(SUBMITORDER_URL);
		params.addHeader("cookie", cookie);
		// TextUtils.isEmpty is true for null or "". In that case the target address is sent as-is,
		// without the appended detail in brackets.
		if (TextUtils.isEmpty(orderInfo.getOrderTargetAddress())) {
			params.addBodyParameter("orderTargetAddress",
					orderInfo.getOrderTargetAddress());
		} else {
			// With a target address, the detail is appended in round brackets; for example
			// "Airport" with detail "T2" is sent as "Airport(T2)".
			params.addBodyParameter("orderTargetAddress",
					orderInfo.getOrderTargetAddress() + "(" + 
							orderInfo.getOrderTargetAddressDetail() + ")");
		}
		// Passenger name, phone and message are sent as given, with no validation here.
		params.addBodyParameter("passengerName", orderInfo.getPassengerName());
		params.addBodyParameter("passengerPhone", orderInfo.getPassengerPhone());
		params.addBodyParameter("passengerMessage", orderInfo.getPassengerMessage());
		params.addBodyParameter("walletAccountId", orderInfo.getWalletAccountId());
		params.addBodyParameter("orderType", orderInfo.getOrderType());
		params.addBodyParameter("customerId", orderInfo.getCustomerId());
		params.addBodyParameter("couponId", orderInfo.getCouponId()); 
		// Coordinates go through String.valueOf, so whatever numeric type the getters return is
		// sent in Java's default text form.
		params.addBodyParameter("orderBeginAddressLatitude",
				String.valueOf(orderInfo.getOrderBeginAddressLatitude()));
		params.addBodyParameter("orderBeginAddressLongitude",
				String.valueOf(orderInfo.getOrderBeginAddressLongitude()));
		// The begin address is always combined with its detail in brackets, with no emptiness
		// check; for example "Station" and "Gate A" become "Station(Gate A)".
		params.addBodyParameter("orderBeginAddress",
				orderInfo.getOrderBeginAddress() + "(" + orderInfo.getOrderBeginAddressDetail() + ")");
		params.addBodyParameter("orderTargetAddressLatitude",
				String.valueOf(orderInfo.getOrderTargetAddressLatitude()));
		params.addBodyParameter("orderTargetAddressLongitude",
				String.valueOf(orderInfo.getOrderTargetAddressLongitude()));
		params.addBodyParameter("orderCarTypeId", orderInfo.getOrderCarTypeId());
		params.addBodyParameter("orderCarTypeName", orderInfo.getOrderCarTypeName());
		// The estimated distance, duration and cost are sent as text via String.valueOf and are
		// not recomputed here.
		params.addBodyParameter("expectDistance", String.valueOf(orderInfo.getExpectDistance()));
		params.addBodyParameter("expectDurationTime", String.valueOf(orderInfo.getExpectDurationTime()));
		params.addBodyParameter("expectCost", String.valueOf(orderInfo.getExpectCost()));
		params.addBodyParameter("flightNumber", orderInfo.getFlightNumber());
		// useCarTime is sent as the caller's string, so its format is fixed by whoever fills in
		// orderInfo.
		params.addBodyParameter("useCarTime", orderInfo.getUseCarTime());
		// The start hook runs after all fields are set, just before the post is queued.
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<OrderDetailInfo> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<OrderDetailInfo>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					// The presenter receives the new order id from the server together with the
					// caller's own orderInfo. The anonymous callback reads orderInfo, so that
					// parameter must stay effectively final.
					presenter.onSubmitOrderSuccess(queryResult.getResult().getOrderId(), orderInfo);
				} else {
					// The failure callback carries the exception code, so the reason a submission
					// was refused can be shown.
					presenter.onSubmitOrderFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult.getExceptionCode())){
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}

		});
	}

	/**
	 * 获取预估费用相关信息
	 * @param orderBeginAddressLatitude
	 * @param orderBeginAddressLongitude
	 * @param orderTargetAddressLatitude
	 * @param orderTargetAddressLongitude
	 * @param orderType
	 * @param presenter
	 *            需要传递相关的变量
	 */
	public static void getExpectCostAction(String cookie, int orderBeginAddressLatitude, 
			int orderBeginAddressLongitude, int orderTargetAddressLatitude, int orderTargetAddressLongitude, 
			String orderType, String chooseCarTypeId, final ExpectCostPresenter presenter) {
		// Asks the server to estimate the cost of a trip between two points for an order type and
		// car type.
		String EXPECTCOST_URL = HOST + "/waitDispatchOrder/c_getExpectCost.json";
		RequestParams params = new RequestParams(EXPECTCOST_URL);
		params.addHeader("cookie", cookie);
		// The coordinates arrive as ints and are sent as their decimal text; for example 39915000
		// becomes "39915000". No scaling happens in this method.
		params.addBodyParameter("orderBeginAddressLatitude",
				String.valueOf(orderBeginAddressLatitude));
		params.addBodyParameter("orderBeginAddressLongitude",
				String.valueOf(orderBeginAddressLongitude));
		params.addBodyParameter("orderTargetAddressLatitude",
				String.valueOf(orderTargetAddressLatitude));
		params.addBodyParameter("orderTargetAddressLongitude",
				String.valueOf(orderTargetAddressLongitude));
		params.addBodyParameter("orderType", orderType);
		// The car type id is sent under the key orderCarTypeId, the same key getSubmitOrderAction
		// uses.
		params.addBodyParameter("orderCarTypeId", chooseCarTypeId);

		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<OrderDetailInfo> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<OrderDetailInfo>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					// The estimate comes back as an OrderDetailInfo, whose expect fields are
					// filled in by the server.
					presenter.onExpectCostRequestSuccess(queryResult.getResult());
				} else {
					// The failure callback takes no argument; the code reaches the presenter only
					// for the four relogin codes.
					presenter.onExpectCostRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult.getExceptionCode())){
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 获取可用优惠券列表
	 * @param customerId
	 * @param totalPrice
	 * @param presenter 
	 */
	public static void getUsableCouponInfoListAction(String cookie, String customerId, 
			int totalPrice, final UsableCouponListPresenter presenter) {
		// Lists coupons usable for a given price. The int totalPrice is sent as realCost in
		// decimal text; for example 3500 becomes "3500".
		String USABLECOUPONLIST_URL = HOST + "/coupon/c_usableCouponList.json";
		RequestParams params = new RequestParams(USABLECOUPONLIST_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("realCost", String.valueOf(totalPrice));
		presenter.onRequestStart();
		x
				.http()
				.post(params,
						new CommonCallback<String>() {

							@Override
							public void onSuccess(String result) {

								// 解析数据
								Gson gson = new Gson();
								// Parsed as an ArrayList of CouponInfo, the same concrete type
								// used for the per-order coupon list.
								QueryResult<ArrayList<CouponInfo>> queryResult = gson
										.fromJson(
												result,
												new TypeToken<QueryResult<ArrayList<CouponInfo>>>() {
												}.getType());
								if (queryResult.isSuccess()) {
									presenter.onUsableCouponRequestSuccess(queryResult.getResult());
								} else {
									// The failure callback takes no argument; only the four
									// relogin codes are forwarded with their code.
									presenter.onUsableCouponRequestFailure();
									if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) 
											|| "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
											|| "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
											|| "err01020".equalsIgnoreCase(queryResult.getExceptionCode())){
										presenter.onReLogin(queryResult.getExceptionCode());
									}
								}
							}

							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								presenter.onRequestError();
							}

							@Override
							public void onCancelled(CancelledException cex) {
							}

							@Override
							public void onFinished() {
								presenter.onRequestFinish();
							}
						});
	}

	/**
	 * Asks the server to dispatch an existing order again. There are no start, error or finish
	 * hooks, so only a successful reply reaches the presenter.
	 */
	public static void getResendOrderAction(String cookie, String orderId, final DispatchOrderPresenter presenter) {
		String RESTCALLCAR_URL = HOST + "/waitDispatchOrder/c_callCar.json";
		RequestParams params = new RequestParams(RESTCALLCAR_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<OrderDetailInfo> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<OrderDetailInfo>>() {
								}.getType());
				// Failure replies are dropped entirely, including the relogin codes, so no
				// onReLogin comes from this call.
				if (queryResult.isSuccess()) {
					presenter.onDispatchOrderSuccess(queryResult.getResult());
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * Pages the customer's finished orders. pageIndex is passed through as a string, and no page
	 * size is sent.
	 */
	public static void getFinishOrderListAction(String cookie, String customerId, String pageIndex, final HistoryOrderPresenter presenter) {
		String FINISHORDERLIST_URL = HOST + "/finishOrder/c_getHistoryOrderList.json";
		RequestParams params = new RequestParams(FINISHORDERLIST_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("pageIndex", pageIndex);
		params.addBodyParameter("customerId", customerId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<List<OrderDetailInfo>> queryResult = gson.fromJson(
						result, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
						}.getType());

				if (queryResult.isSuccess()) {
					presenter.onHistoryOrderRequestSuccess(queryResult.getResult());
				} else {
					// The failure callback gets the exception code, so the presenter can
					// distinguish kinds of failure.
					presenter.onHistoryOrderRequestFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/** 
	 * 获取可用优惠券列表
	 * @param customerId
	 * @param pageIndex
	 * @param presenter 
	 * */
	public static void getCanUseCouponListAction(String cookie, String customerId, String pageIndex, final CouponListPresenter presenter) {
		// Pages the coupons the customer can still use, sending customerId and pageIndex through
		// addParameter.
		String EFFECTIVECOUPONLIST_URL = HOST + "/coupon/c_useableCouponList.json";
		RequestParams params = new RequestParams(EFFECTIVECOUPONLIST_URL);
		params.addHeader("cookie", cookie);
		params.addParameter("customerId", customerId);
		params.addParameter("pageIndex", pageIndex);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				// 解析数据
				Gson gson = new Gson();
				QueryResult<List<CouponInfo>> queryResult = gson.fromJson(result, 
						new TypeToken<QueryResult<List<CouponInfo>>>() {
						}.getType());

				if (queryResult.isSuccess()) {
					// This list and the unusable list below share CouponListPresenter and its
					// callbacks. A presenter running both calls must track for itself which
					// request a reply belongs to.
					presenter.onCouponListRequestSuccess(queryResult.getResult());
				} else {
					presenter.onCouponListRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) 
							|| "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult.getExceptionCode())){
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});

	}
	
	/**
	 * 获取不可用优惠券列表
	 * @param customerId
	 * @param pageIndex
	 * @param presenter
	 */
	public static void getNotCanUseCouponListAction(String cookie, String customerId, String pageIndex, final CouponListPresenter presenter) {
		// Pages the coupons the customer can no longer use, through the same request shape and
		// callbacks as the usable list.
		String INEFFECTIVECOUPONLIST_URL = HOST + "/coupon/c_unuseableCouponList.json";
		RequestParams params = new RequestParams(INEFFECTIVECOUPONLIST_URL);
		params.addHeader("cookie", cookie);
		params.addParameter("customerId", customerId);
		params.addParameter("pageIndex", pageIndex);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				// 解析数据
				Gson gson = new Gson();
				QueryResult<List<CouponInfo>> queryResult = gson.fromJson(result, 
						new TypeToken<QueryResult<List<CouponInfo>>>() {
						}.getType());
				
				if (queryResult.isSuccess()) {
					// Same success callback as the usable-coupon call, so the list type is not
					// visible in the callback.
					presenter.onCouponListRequestSuccess(queryResult.getResult());
				} else {
					presenter.onCouponListRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult.getExceptionCode()) 
							|| "err01010".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult.getExceptionCode())){
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
		
	}

	/**
	 * 加载待支付历史订单详情
	 * 
	 * @param cookie
	 * @param orderId
	 * @param presenter 
	 */
	public static void getWaitPayOrderDetailAction(String cookie, String orderId, final HistoryOrderDetailPresenter presenter) {
		// Loads the detail of an order waiting for payment, reporting through the same
		// HistoryOrderDetailPresenter callbacks as getOrderDetailAction.
		String WAITPAYORDERDETAIL_URL = HOST + "/waitPayOrder/c_getWaitPayOrderDetail.json";
		RequestParams params = new RequestParams(WAITPAYORDERDETAIL_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("orderId", orderId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<OrderDetailInfo> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<OrderDetailInfo>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onHistoryOrderDetailRequestSuccess(queryResult.getResult());
				} else {
					// The exception code is forwarded in the same way as in the finished-order
					// detail call.
					presenter.onHistoryOrderDetailRequestFailure(queryResult.getExceptionCode());
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 加载客户企业账户信息列表
	 * @param presenter 
	 */
	public static void getBusinessAccountAction(String cookie, String customerId, final WalletAccountPresenter presenter) {
		// Lists the wallet accounts the customer holds; the reply is parsed as an ArrayList of
		// WalletAccount.
		String BUSINESS_ACCOUNT_URL = HOST + "/walletAccount/c_getWalletList.json";
		RequestParams params = new RequestParams(BUSINESS_ACCOUNT_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<ArrayList<WalletAccount>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<ArrayList<WalletAccount>>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					// The list is passed on whole; choosing among accounts is left to the
					// presenter.
					presenter.onWalletAccountRequestSuccess(queryResult.getResult());
				} else {
					presenter.onWalletAccountRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 获取航班号历史纪录
	 * @param cookieInfo
	 * @param customerId
	 * @param presenter
	 */
	public static void getPlaneNumberHistoryAction(String cookieInfo, 
			String customerId, final HistoryPlaneNumberPresenter presenter) {
		// Loads the flight numbers from the customer's past orders. The reply is parsed as a list
		// of OrderDetailInfo, so each entry is a full order object whose flight number field
		// carries the value.
		String USUAL_PLANE_NUMBER_URL = HOST + "/finishOrder/c_getHistoryFlightNumber.json";
		RequestParams params = new RequestParams(USUAL_PLANE_NUMBER_URL);
		params.addHeader("cookie", cookieInfo);
		params.addBodyParameter("customerId", customerId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<List<OrderDetailInfo>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onHistoryPlaneNumberRequestSuccess(queryResult.getResult());
				} else {
					// The failure callback takes no argument; only the four relogin codes are
					// forwarded with their code.
					presenter.onHistoryPlaneNumberRequestFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/** 
	 * 收藏司机
	 * @param cookie
	 * @param customerId
	 * @param driverId
	 * @param presenter
	 * */
	public static void collectionDriverAction(String cookie, String customerId, 
			String driverId, final CollectionDriverPresenter presenter) {
		// Adds a driver to the customer's saved drivers, sending both ids as body fields.
		String COLLECTION_DRIVER_URL = HOST + "/customerStoreDriver/c_store.json";
		RequestParams params = new RequestParams(COLLECTION_DRIVER_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("driverId", driverId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<String> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<String>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					// Success carries no data; the presenter is told only that the driver was
					// saved.
					presenter.onCollectionDriverSuccess();
				} else {
					presenter.onCollectionDriverFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/** 
	 * 取消收藏司机
	 * @param cookie
	 * @param customerId
	 * @param driverId
	 * @param position
	 * @param presenter
	 * */
	public static void cancelCollectionDriverAction(String cookie, String customerId, String driverId,
			final int position, final CancelCollectionDriverPresenter presenter) {
		// Removes a saved driver. position is not sent; it is kept only to be passed back on
		// success.
		String CANCEL_COLLECTION_DRIVER_URL = HOST + "/customerStoreDriver/c_deleteStore.json";
		RequestParams params = new RequestParams(CANCEL_COLLECTION_DRIVER_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("driverId", driverId);
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				QueryResult<String> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<String>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					// The list index the caller passed in is echoed back, so the presenter can
					// remove that row without searching for the driver id.
					presenter.onCancelCollectionDriverSuccess(position);
				} else {
					presenter.onCancelCollectionDriverFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

	/**
	 * 加载已经收藏司机列表
	 * @param cookie
	 * @param customerId
	 * @param presenter
	 */
	public static void getCollectionDriverList(String cookie, String customerId, 
			final CollectionDriverListPresenter presenter) {
		// Loads the saved drivers with fixed paging: page 1 with 50 entries, so at most fifty
		// drivers come back.
		String COLLECTION_DRIVER_LIST_URL = HOST + "/customerStoreDriver/c_getCustomerStoreDriverListPage.json";
		RequestParams params = new RequestParams(COLLECTION_DRIVER_LIST_URL);
		params.addHeader("cookie", cookie);
		params.addBodyParameter("customerId", customerId);
		params.addBodyParameter("pageIndex", "1");
		params.addBodyParameter("pageSize", "50");
		presenter.onRequestStart();
		x.http().post(params, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				// The entries are parsed as OrderDetailInfo objects, and their driver fields
				// describe each saved driver.
				QueryResult<List<OrderDetailInfo>> queryResult = gson
						.fromJson(
								result,
								new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
								}.getType());
				if (queryResult.isSuccess()) {
					presenter.onCollectionDriverListSuccess(queryResult.getResult());
				} else {
					// The failure callback takes no argument; the code is forwarded only through
					// onReLogin for the four listed codes.
					presenter.onCollectionDriverListFailure();
					if ("err01021".equalsIgnoreCase(queryResult
							.getExceptionCode())
							|| "err01010".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01019".equalsIgnoreCase(queryResult
									.getExceptionCode())
							|| "err01020".equalsIgnoreCase(queryResult
									.getExceptionCode())) {
						presenter.onReLogin(queryResult.getExceptionCode());
					}
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				presenter.onRequestError();
			}
			
			@Override
			public void onCancelled(CancelledException cex) {
			}
			
			@Override
			public void onFinished() {
				presenter.onRequestFinish();
			}
		});
	}

}
