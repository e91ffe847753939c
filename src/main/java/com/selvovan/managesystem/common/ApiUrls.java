/*
 * Holds each server endpoint as a mutable static string, built by joining a host with a fixed
 * path. Two hosts feed them: serverHost for API calls and auxHost for web pages and sharing. Both
 * start from the system property managesystem.server, and three alternate host sets come from
 * their own properties, each falling back to that default. applyServer rebuilds the strings from
 * the current hosts: the static block runs it once at class load, and setServer sets every host to
 * one pair before running it. Code that assigns serverHost or auxHost directly must call
 * applyServer itself, or the strings keep the old hosts.
 */
package com.selvovan.managesystem.common;

/**
 * 服务器地址和接口地址。
 * 主机来自系统属性 managesystem.server（默认本机 8080 端口）；登录页三个预设各有一项设置
 * managesystem.server.ip / .inner / .outer，未设时同 managesystem.server。
 * 修改 serverHost/auxHost 后调用 applyServer() 重新计算全部地址。
 */
public class ApiUrls {

	/**
	 * 默认服务器
	 */
	private static final String DEFAULT_SERVER = System.getProperty("managesystem.server", "http://localhost:8080");

	// 当前服务器（接口）和辅助服务器（网页、分享）
	public static String serverHost = DEFAULT_SERVER;
	/**
	 * Kept apart from serverHost so web and share links can point at a different host.
	 */
	public static String auxHost = DEFAULT_SERVER;

	// 登录页切换用的内网、外网、IP 三组地址
	public static String innerServerHost = System.getProperty("managesystem.server.inner", DEFAULT_SERVER);
	/**
	 * Each alternate aux host starts equal to its server host, so one property per set is enough.
	 */
	public static String innerAuxHost = innerServerHost;
	public static String outerServerHost = System.getProperty("managesystem.server.outer", DEFAULT_SERVER);
	public static String outerAuxHost = outerServerHost;
	/**
	 * These properties are read once at class load; changing them later does not affect these
	 * fields.
	 */
	public static String ipServerHost = System.getProperty("managesystem.server.ip", DEFAULT_SERVER);
	public static String ipAuxHost = ipServerHost;

	// 账号
	public static String LOGIN;
	/**
	 * Every endpoint field stays null only until the static block below calls applyServer, which
	 * finishes during class initialization, before other classes can read them.
	 */
	public static String REGISTER;
	public static String VERIFY;
	/**
	 * Names declared together on one line are aliases that applyServer gives the same string.
	 */
	public static String PERCENT_URL, GET_PERCENT;

	// 店铺、设置、支付设置、门店
	public static String GET_SHOP_SETTING_CONFIG;
	public static String SET_SHOP, SHOP_SETTING;
	public static String UPLOAD_HEAD;
	public static String INDUSTRY;
	public static String SYS_CONFIG, GET_SYSCONFIG;
	public static String SET_SYSCONFIG;
	public static String GET_PAY_SETTING;
	public static String PAY_SETTING;
	public static String STORE_LIST;
	public static String STORE_DETAIL;
	public static String STORE_ADD;
	public static String STORE_UPDATE;
	public static String STORE_DELETE;
	public static String GET_SHOPS;

	// 员工
	public static String GET_STAFF_LIST;
	public static String GET_STAFF;
	public static String ADD_STAFF;
	public static String UPDATE_STAFF;
	public static String DEL_STAFF;

	// 会员类别、折扣、自定义字段
	public static String MEMBER_CATEGORY, MEMBER_CATEGORY_LIST_URL, MEMBER_CATEGORY_OPTIONS_URL, GET_MEMBER_CATEGORY;
	/**
	 * Lower-case names are ordinary fields like the rest and are rebuilt the same way.
	 */
	public static String memberCategoryDetailUrl;
	public static String ADD_MEMBER_CATEGORY;
	public static String EDIT_MEMBER_CATEGORY;
	public static String DEL_MEMBER_CATEGORY;
	public static String MEMBER_DISCOUNT_LIST;
	public static String ADD_MEMBER_DISCOUNT;
	public static String UPDATE_MEMBER_DISCOUNT;
	public static String DEL_MEMBER_DISCOUNT;
	public static String MEMBER_FIELD, MEMBER_FIELD_URL, GET_MEMBER_FIELD;
	public static String UPDATE_MEMBER_FIELD;
	public static String MEMBER_TIME, MEMBER_TIME_URL;
	public static String CERTIFICATE_TYPE, CERTIFICATE_TYPE_URL;

	// 会员
	public static String CHECK_MEMBER_CARD;
	public static String ADD_MEMBER, RUN_A_CARD;
	public static String GET_MEMBER_INFO, GET_MEMBER_INFO_URL, MEMBER_INFO, MEMBER_INFO_BY_CARD;
	public static String DEFAULT_MEMBER_INFO;
	public static String MEMBER_SEARCH_URL;
	public static String MEMBER_INFO_URL;
	public static String MEMBER_EDIT_URL;
	public static String DEL_MEMBER;
	public static String DEPOSIT;
	public static String MEMBER_REFUND_URL;
	public static String MEMBER_CHANGE_CARD;
	public static String MEMBER_DELAY;
	public static String lossUrl;

	// 商品
	public static String PRODUCT_CATEGORY_URL, PRODUCT_CATEGORY_LIST_URL;
	public static String ADD_PRODUCT_CATEGORY_URL;
	public static String MODIFY_PRODUCT_CATEGORY_URL;
	public static String DEL_GOODS_CATEGORY_URL;
	public static String PRODUCT_NATURE_LIST_URL;
	public static String PRODUCT_LIST;
	public static String PRODUCT_DETAIL;
	public static String ADD_PRODUCT;
	public static String UPDATE_PRODUCT;
	public static String DEL_PRODUCT;
	public static String GOODS_SEARCH;
	public static String GET_TIMES_PRODUCTS;
	public static String TIMES_PRODUCT_LIST;

	// 订单、支付、消费、计次
	public static String PAYMENT_LIST;
	public static String CREATE_ORDER;
	public static String CASH_PAY;
	public static String ORDER_PAY_STATUS;
	public static String orderDetailUrl;
	public static String CONSUME_LIST;
	public static String GET_TIMES_PAY;
	public static String RECHARGE_TIMES;
	public static String TIMES_CONSUME;

	// 积分
	public static String INTEGRAL_LIST;
	public static String INTEGRAL_SETTING_DETAIL;
	public static String ADD_INTEGRAL_SETTING;
	public static String UPDATE_INTEGRAL_SETTING;
	public static String DEL_INTEGRAL_SETTING;
	public static String GIFT_LIST_URL;
	public static String CONVERT_INTEGRAL;

	// 报表
	public static String DAILY_INCOME_TOTAL, GET_DAILY_INCOME_TOTAL;
	public static String GET_DAILY_APPLY_CARD_TOTAL;
	public static String REPORT_DAILY_SUMMARY;
	public static String REPORT_GOODS_CONSUME;
	public static String REPORT_RUN_CARD;
	public static String REPORT_RECHARGE;
	public static String REPORT_TIMES;
	public static String REPORT_INTEGRAL_CONVERT;
	public static String REPORT_HOT_GOODS;
	public static String HOT_GOODS_DETAIL;
	public static String REPORT_RELIABLE;
	public static String RELIABLE_MEMBER_DETAIL;
	public static String REPORT_LOSS;
	public static String REPORT_CHANGE_CARD;
	public static String REPORT_REFUND;
	public static String REPORT_DELAY;

	// 公告、反馈
	public static String noticeListUrl;
	public static String ADD_FEEDBACK_URL;

	// 网页（不带结尾的 /）
	public static String noticeUrl;
	public static String HELP_URL;
	public static String shareUrl;
	public static String shareImageUrl;

	static {
		// Runs after the static field initializers above, so serverHost and auxHost already hold
		// their defaults here.
		applyServer();
	}

	/**
	 * 所有地址改用 server 和 aux（三组切换地址也一起改），并重新计算
	 */
	public static void setServer(String server, String aux) {
		// Chained assignment makes all four server hosts equal, so after this call the inner,
		// outer and ip sets no longer differ.
		serverHost = innerServerHost = outerServerHost = ipServerHost = server;
		// The aux hosts are set in the same way, independently of the server value.
		auxHost = innerAuxHost = outerAuxHost = ipAuxHost = aux;
		applyServer();
	}

	/**
	 * 按当前的 serverHost 和 auxHost 重新计算所有地址
	 */
	public static void applyServer() {
		// 账号
		LOGIN = serverHost + "/api/account/login";
		// Every path starts with a slash, so hosts are expected without a trailing one; with
		// serverHost H, this field is H followed by /api/account/register.
		REGISTER = serverHost + "/api/account/register";
		VERIFY = serverHost + "/api/account/verify";
		// Chained assignment gives both names one URL, so either can be used.
		PERCENT_URL = GET_PERCENT = serverHost + "/api/account/percent";
		// 店铺、设置、支付设置、门店
		GET_SHOP_SETTING_CONFIG = serverHost + "/api/shop/info";
		// Both save names point at the same URL.
		SET_SHOP = SHOP_SETTING = serverHost + "/api/shop/save";
		UPLOAD_HEAD = serverHost + "/api/shop/avatar";
		INDUSTRY = serverHost + "/api/dict/industries";
		// Reading and saving use different paths: the save path adds /save.
		SYS_CONFIG = GET_SYSCONFIG = serverHost + "/api/shop/sysconfig";
		SET_SYSCONFIG = serverHost + "/api/shop/sysconfig/save";
		GET_PAY_SETTING = serverHost + "/api/pay/setting";
		PAY_SETTING = serverHost + "/api/pay/setting/save";
		STORE_LIST = serverHost + "/api/store/list";
		STORE_DETAIL = serverHost + "/api/store/detail";
		STORE_ADD = serverHost + "/api/store/add";
		STORE_UPDATE = serverHost + "/api/store/update";
		STORE_DELETE = serverHost + "/api/store/delete";
		// GET_SHOPS uses the options path, not the store list.
		GET_SHOPS = serverHost + "/api/store/options";
		// 员工
		GET_STAFF_LIST = serverHost + "/api/staff/list";
		GET_STAFF = serverHost + "/api/staff/detail";
		ADD_STAFF = serverHost + "/api/staff/add";
		UPDATE_STAFF = serverHost + "/api/staff/update";
		DEL_STAFF = serverHost + "/api/staff/delete";
		// 会员类别、折扣、自定义字段
		MEMBER_CATEGORY = MEMBER_CATEGORY_LIST_URL = MEMBER_CATEGORY_OPTIONS_URL = GET_MEMBER_CATEGORY = serverHost + "/api/membercategory/list";
		memberCategoryDetailUrl = serverHost + "/api/membercategory/detail";
		ADD_MEMBER_CATEGORY = serverHost + "/api/membercategory/add";
		EDIT_MEMBER_CATEGORY = serverHost + "/api/membercategory/update";
		DEL_MEMBER_CATEGORY = serverHost + "/api/membercategory/delete";
		MEMBER_DISCOUNT_LIST = serverHost + "/api/memberdiscount/list";
		ADD_MEMBER_DISCOUNT = serverHost + "/api/memberdiscount/add";
		UPDATE_MEMBER_DISCOUNT = serverHost + "/api/memberdiscount/update";
		DEL_MEMBER_DISCOUNT = serverHost + "/api/memberdiscount/delete";
		// Three names share the field list URL; updates go to /save.
		MEMBER_FIELD = MEMBER_FIELD_URL = GET_MEMBER_FIELD = serverHost + "/api/memberfield/list";
		UPDATE_MEMBER_FIELD = serverHost + "/api/memberfield/save";
		// Grouped with category settings but served under the member path.
		MEMBER_TIME = MEMBER_TIME_URL = serverHost + "/api/member/defaulttime";
		// Certificate types come from the dictionary path, like INDUSTRY.
		CERTIFICATE_TYPE = CERTIFICATE_TYPE_URL = serverHost + "/api/dict/certificatetypes";
		// 会员
		CHECK_MEMBER_CARD = serverHost + "/api/member/checkcard";
		// Adding a member and running a card share one URL.
		ADD_MEMBER = RUN_A_CARD = serverHost + "/api/member/add";
		// Four lookup names share the bycard URL.
		GET_MEMBER_INFO = GET_MEMBER_INFO_URL = MEMBER_INFO = MEMBER_INFO_BY_CARD = serverHost + "/api/member/bycard";
		DEFAULT_MEMBER_INFO = serverHost + "/api/member/default";
		MEMBER_SEARCH_URL = serverHost + "/api/member/search";
		MEMBER_INFO_URL = serverHost + "/api/member/detail";
		MEMBER_EDIT_URL = serverHost + "/api/member/update";
		DEL_MEMBER = serverHost + "/api/member/delete";
		DEPOSIT = serverHost + "/api/member/deposit";
		MEMBER_REFUND_URL = serverHost + "/api/member/refund";
		MEMBER_CHANGE_CARD = serverHost + "/api/member/changecard";
		MEMBER_DELAY = serverHost + "/api/member/delay";
		// Lower-case like the other camel-case names, rebuilt on every call.
		lossUrl = serverHost + "/api/member/loss";
		// 商品
		PRODUCT_CATEGORY_URL = PRODUCT_CATEGORY_LIST_URL = serverHost + "/api/productcategory/list";
		ADD_PRODUCT_CATEGORY_URL = serverHost + "/api/productcategory/add";
		MODIFY_PRODUCT_CATEGORY_URL = serverHost + "/api/productcategory/update";
		DEL_GOODS_CATEGORY_URL = serverHost + "/api/productcategory/delete";
		// Product natures come from the dictionary path.
		PRODUCT_NATURE_LIST_URL = serverHost + "/api/dict/productnatures";
		PRODUCT_LIST = serverHost + "/api/product/list";
		PRODUCT_DETAIL = serverHost + "/api/product/detail";
		ADD_PRODUCT = serverHost + "/api/product/add";
		UPDATE_PRODUCT = serverHost + "/api/product/update";
		DEL_PRODUCT = serverHost + "/api/product/delete";
		// GOODS_SEARCH points at the barcode lookup path.
		GOODS_SEARCH = serverHost + "/api/product/barcode";
		GET_TIMES_PRODUCTS = serverHost + "/api/product/timesoptions";
		// Listed with products but served under the times path.
		TIMES_PRODUCT_LIST = serverHost + "/api/times/memberproducts";
		// 订单、支付、消费、计次
		PAYMENT_LIST = serverHost + "/api/pay/methods";
		CREATE_ORDER = serverHost + "/api/order/create";
		CASH_PAY = serverHost + "/api/order/cashpay";
		ORDER_PAY_STATUS = serverHost + "/api/order/paystatus";
		orderDetailUrl = serverHost + "/api/order/detail";
		CONSUME_LIST = serverHost + "/api/order/list";
		GET_TIMES_PAY = serverHost + "/api/times/paymethods";
		RECHARGE_TIMES = serverHost + "/api/times/recharge";
		// Times recharge and consume share the times prefix with GET_TIMES_PAY.
		TIMES_CONSUME = serverHost + "/api/times/consume";
		// 积分
		INTEGRAL_LIST = serverHost + "/api/integral/list";
		INTEGRAL_SETTING_DETAIL = serverHost + "/api/integral/detail";
		ADD_INTEGRAL_SETTING = serverHost + "/api/integral/add";
		UPDATE_INTEGRAL_SETTING = serverHost + "/api/integral/update";
		DEL_INTEGRAL_SETTING = serverHost + "/api/integral/delete";
		GIFT_LIST_URL = serverHost + "/api/integral/gifts";
		CONVERT_INTEGRAL = serverHost + "/api/integral/convert";
		// 报表
		DAILY_INCOME_TOTAL = GET_DAILY_INCOME_TOTAL = serverHost + "/api/report/dailyincome";
		GET_DAILY_APPLY_CARD_TOTAL = serverHost + "/api/report/dailycards";
		REPORT_DAILY_SUMMARY = serverHost + "/api/report/dailysummary";
		REPORT_GOODS_CONSUME = serverHost + "/api/report/goodsconsume";
		REPORT_RUN_CARD = serverHost + "/api/report/runcard";
		REPORT_RECHARGE = serverHost + "/api/report/recharge";
		REPORT_TIMES = serverHost + "/api/report/times";
		REPORT_INTEGRAL_CONVERT = serverHost + "/api/report/integralconvert";
		REPORT_HOT_GOODS = serverHost + "/api/report/hotgoods";
		// Detail paths extend their report's path with /detail.
		HOT_GOODS_DETAIL = serverHost + "/api/report/hotgoods/detail";
		REPORT_RELIABLE = serverHost + "/api/report/reliable";
		// Same /detail pattern as HOT_GOODS_DETAIL.
		RELIABLE_MEMBER_DETAIL = serverHost + "/api/report/reliable/detail";
		REPORT_LOSS = serverHost + "/api/report/loss";
		REPORT_CHANGE_CARD = serverHost + "/api/report/changecard";
		REPORT_REFUND = serverHost + "/api/report/refund";
		REPORT_DELAY = serverHost + "/api/report/delay";
		// 公告、反馈
		noticeListUrl = serverHost + "/api/notice/list";
		// Last entry built on serverHost; the web pages below use auxHost.
		ADD_FEEDBACK_URL = serverHost + "/api/feedback/add";
		// 网页（不带结尾的 /）
		noticeUrl = auxHost + "/web/notice";
		HELP_URL = auxHost + "/web/help";
		shareUrl = auxHost + "/web/share";
		// The share image sits under the share page's path, so both move together when auxHost
		// changes.
		shareImageUrl = auxHost + "/web/share/logo.png";
	}
}
