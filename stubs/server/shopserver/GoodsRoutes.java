/*
 * Part of the shop server stand-in (see ShopServer): goods and their categories, times products,
 * orders and their payment, times recharge and consumption, the consumption records.
 * The payment gateways (Alipay, WeChat) are outside billing services: their pay page shows the
 * order unpaid, and only a test's own call (markPaid) marks such an order paid; the page then sends
 * the browser to the gateway's return address.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static shopserver.ShopServer.*;

class GoodsRoutes {

	/** the gateway's return address that AliPayWebViewClient waits for, the order code appended */
	static final String RETURN_URL = "https://tradeexprod.alipay.com/cashiergw/cashierReturnMiddlePage.htm?out_trade_no=";

	static void register(ShopServer s) {
		// goods categories
		s.route("/api/productcategory/list", c -> list(c.tenant.table("productcategories")));
		s.route("/api/productcategory/add", c -> {
			if (find(c.tenant.table("productcategories"), "Name", c.s("Name")) != null) {
				return fail("1001", "类别名称已存在");
			}
			add(c.tenant, "productcategories", c.body);
			return ok("添加成功");
		});
		s.route("/api/productcategory/update", c -> ShopRoutes.update(c, "productcategories"));
		s.route("/api/productcategory/delete", c -> {
			if (find(c.tenant.table("products"), "ProductCategoryCode", id(c)) != null) {
				return fail("1001", "该类别下还有商品");
			}
			return ShopRoutes.delete(c, "productcategories");
		});

		// goods; a sale's list (it names the member card) leaves times goods out, they have their own list
		s.route("/api/product/list", c -> {
			JsonObject member = MemberRoutes.card(c.tenant, c.s("MemberCard"));
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject p : search(c.tenant.table("products"), c.s("KeyWord"), "ProductCode", "ProductName")) {
				if (c.body.has("MemberCard") && isTimes(p)) {
					continue;
				}
				JsonObject o = p.deepCopy();
				o.addProperty("DiscountPrice", round(num(p, "SalesPrice") * rate(c.tenant, member)));
				rows.add(o);
			}
			return page(rows, c);
		});
		s.route("/api/product/detail", c -> {
			JsonObject p = byId(c.tenant, "products", id(c));
			if (p == null) {
				return noData();
			}
			p = p.deepCopy();
			JsonObject cat = byId(c.tenant, "productcategories", str(p, "ProductCategoryCode"));
			p.addProperty("ProductCategoryName", cat == null ? "" : str(cat, "Name"));
			p.addProperty("ProductNatureName", nature(p));
			return ok(p);
		});
		s.route("/api/product/add", c -> {
			if (c.s("ProductCode").isEmpty() || find(c.tenant.table("products"), "ProductCode", c.s("ProductCode")) != null) {
				return fail("1001", c.s("ProductCode").isEmpty() ? "商品编码不能为空" : "商品编码已存在");
			}
			JsonObject p = add(c.tenant, "products", c.body);
			for (String k : new String[] {"SalesPrice", "CostPrice", "MarketPrice", "ProductStocks", "ProductNatureId"}) {
				if (str(p, k).trim().isEmpty()) {
					p.addProperty(k, 0); // 数值列：空值记为0
				}
			}
			p.addProperty("AddTime", LocalDateTime.now().format(MemberRoutes.TIME));
			return ok("添加成功");
		});
		s.route("/api/product/update", c -> ShopRoutes.update(c, "products"));
		s.route("/api/product/delete", c -> ShopRoutes.delete(c, "products"));
		s.route("/api/product/barcode", c -> {
			// stands in for the barcode catalogue: the goods any shop has registered, its own first
			JsonObject p = find(c.tenant.table("products"), "ProductCode", c.q("keyWord"));
			for (Tenant t : s.tenants.values()) {
				p = p != null ? p : find(t.table("products"), "ProductCode", c.q("keyWord"));
			}
			if (p == null) {
				return noData();
			}
			JsonObject o = new JsonObject();
			o.addProperty("ProductName", str(p, "ProductName"));
			o.addProperty("Vender", str(p, "Vender"));
			o.addProperty("BarCode", str(p, "ProductCode"));
			return ok(o);
		});

		// times products: a product of nature 3 (计次类), the member's balance per product
		s.route("/api/product/timesoptions", c -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject p : c.tenant.table("products")) {
				if (isTimes(p)) {
					rows.add(p);
				}
			}
			return list(rows);
		});
		s.route("/api/times/memberproducts", c -> {
			JsonObject m = MemberRoutes.card(c.tenant, c.s("MemberCard"));
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject t : search(c.tenant.table("times"), c.s("KeyWord"), "ProductCode", "ProductName")) {
				if (m != null && str(t, "MemberId").equals(str(m, "Id"))) {
					JsonObject o = t.deepCopy();
					o.addProperty("cosumeTimes", num(t, "TatolTimes") - num(t, "UseTimes"));
					rows.add(o);
				}
			}
			return page(rows, c);
		});
		s.route("/api/times/paymethods", c -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject d : ShopRoutes.dict("现金", "会员卡余额")) {
				JsonObject o = new JsonObject();
				o.addProperty("PaymentId", str(d, "Id"));
				o.addProperty("Payment", str(d, "Name"));
				rows.add(o);
			}
			return list(rows);
		});
		s.route("/api/times/recharge", c -> {
			JsonObject m = MemberRoutes.card(c.tenant, c.s("MemberCard"));
			JsonObject p = find(c.tenant.table("products"), "ProductCode", c.s("ProductCode"));
			double amount = num(c.body, "Amount");
			if (m == null || p == null || num(c.body, "Times") <= 0) {
				return fail("1001", "请选择会员和计次商品");
			}
			if (num(c.body, "PaymentId") == 2) {
				if (amount > num(m, "Amount")) {
					return fail("1001", "会员卡余额不足");
				}
				m.addProperty("Amount", num(m, "Amount") - amount);
			}
			JsonObject t = times(c.tenant, m, p);
			t.addProperty("TatolTimes", num(t, "TatolTimes") + num(c.body, "Times"));
			JsonObject row = MemberRoutes.log(c.tenant, "充次", m, amount);
			row.addProperty("Num", num(c.body, "Times"));
			return ok("充次成功");
		});
		s.route("/api/times/consume", c -> {
			JsonObject m = MemberRoutes.card(c.tenant, c.s("MemberCard"));
			if (m == null || !c.body.has("Products") || c.body.getAsJsonArray("Products").size() == 0) {
				return fail("1001", "请选择会员和商品");
			}
			for (JsonElement e : c.body.getAsJsonArray("Products")) {
				JsonObject t = find(timesOf(c.tenant, m), "ProductCode", str(e.getAsJsonObject(), "ProductCode"));
				if (t == null || num(t, "UseTimes") + num(e.getAsJsonObject(), "Quantity") > num(t, "TatolTimes")) {
					return fail("1001", "剩余次数不足");
				}
			}
			for (JsonElement e : c.body.getAsJsonArray("Products")) {
				JsonObject t = find(timesOf(c.tenant, m), "ProductCode", str(e.getAsJsonObject(), "ProductCode"));
				t.addProperty("UseTimes", num(t, "UseTimes") + num(e.getAsJsonObject(), "Quantity"));
				e.getAsJsonObject().addProperty("ProductName", str(t, "ProductName"));
			}
			MemberRoutes.log(c.tenant, "计次消费", m, 0);
			// a consumption record of amount 0.00, which the record list shows as 计次消费
			JsonObject order = new JsonObject();
			order.add("Lines", c.body.getAsJsonArray("Products"));
			order.addProperty("MemberId", str(m, "Id"));
			order.addProperty("MemberCard", str(m, "MemberCard"));
			order.addProperty("OrderDate", LocalDateTime.now().format(MemberRoutes.TIME));
			order.addProperty("OrderRealAmount", 0);
			order.addProperty("Paid", true);
			order.addProperty("PaymentName", "计次");
			order = add(c.tenant, "orders", order);
			order.addProperty("OrderCode", "T" + System.currentTimeMillis() + str(order, "Id"));
			return ok("消费成功");
		});

		// orders
		s.route("/api/order/create", c -> {
			JsonObject m = MemberRoutes.card(c.tenant, c.s("MemberCard"));
			if (m == null) {
				m = MemberRoutes.walkIn(c.tenant);
			}
			if (!c.body.has("Products") || c.body.getAsJsonArray("Products").size() == 0) {
				return fail("1001", "请选择商品");
			}
			JsonObject order = new JsonObject();
			double total = 0;
			com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
			for (JsonElement e : c.body.getAsJsonArray("Products")) {
				JsonObject p = find(c.tenant.table("products"), "ProductCode", str(e.getAsJsonObject(), "ProductCode"));
				double qty = num(e.getAsJsonObject(), "Quantity");
				if (p == null || qty <= 0) {
					return fail("1001", "商品不存在");
				}
				if (isTimes(p)) {
					return fail("1001", "计次类商品请在计次消费中使用");
				}
				JsonObject line = p.deepCopy();
				line.addProperty("Quantity", qty);
				// the line's share of what the order charges; the reports sum it
				line.addProperty("RealAmount", num(p, "SalesPrice") * qty * rate(c.tenant, m));
				lines.add(line);
				total += num(p, "SalesPrice") * qty;
			}
			double real = total * rate(c.tenant, m);
			order.add("Lines", lines);
			order.addProperty("MemberId", str(m, "Id"));
			order.addProperty("MemberCard", str(m, "MemberCard"));
			order.addProperty("Gateway", c.s("Gateway"));
			order.addProperty("OrderTotalAmount", round(total));
			order.addProperty("OrderRealAmount", round(real));
			order.addProperty("OrderDate", LocalDateTime.now().format(MemberRoutes.TIME));
			order.addProperty("Paid", false);
			order = add(c.tenant, "orders", order);
			String code = "D" + System.currentTimeMillis() + str(order, "Id");
			order.addProperty("OrderCode", code);
			// PayUrl points at this server's own /pay/mock page rather than at an Alipay or WeChat
			// cashier; a cash order gets an empty one.
			order.addProperty("PayUrl", "cash".equals(c.s("Gateway")) ? "" : s.baseUrl + "/pay/mock?order=" + code);
			JsonObject item = new JsonObject();
			item.addProperty("OrderCode", code);
			item.addProperty("PayUrl", str(order, "PayUrl"));
			item.addProperty("OrderAmount", round(real));
			return ok(item);
		});
		s.route("/api/order/cashpay", c -> {
			JsonObject order = find(c.tenant.table("orders"), "OrderCode", c.s("OrderCode"));
			if (order == null || order.get("Paid").getAsBoolean()) {
				return fail("1002", order == null ? "订单不存在" : "订单已支付");
			}
			JsonObject m = member(c.tenant, order);
			double card = num(c.body, "CardPayment"), cash = num(c.body, "CashPayment");
			if (card > num(m, "Amount")) {
				return fail("1001", "会员卡余额不足");
			}
			if (card > num(order, "OrderRealAmount") + 0.001) {
				return fail("1001", "会员卡支付不能超过应付金额");
			}
			if (card + cash + 0.001 < num(order, "OrderRealAmount")) {
				return fail("1001", "支付金额不足");
			}
			m.addProperty("Amount", num(m, "Amount") - card);
			order.addProperty("CashPayAmount", cash);
			order.addProperty("CardPayAmount", card);
			order.addProperty("OddChange", num(c.body, "OddChange"));
			paid(c.tenant, order, card > 0 && cash == 0 ? "会员卡" : "现金");
			return ok("支付成功");
		});
		s.route("/api/order/paystatus", c -> {
			JsonObject order = find(c.tenant.table("orders"), "OrderCode", c.s("ordercode"));
			if (order == null) {
				return noData();
			}
			boolean paid = order.get("Paid").getAsBoolean();
			JsonObject o = new JsonObject();
			o.addProperty("OrderCode", str(order, "OrderCode"));
			o.addProperty("PayStatus", paid ? "1" : "0");
			o.addProperty("PayStatusDesc", paid ? "已支付" : "未支付");
			return ok(o);
		});
		s.route("/api/order/detail", c -> {
			JsonObject order = byId(c.tenant, "orders", id(c));
			return order == null ? noData() : ok(detail(c.tenant, order));
		});
		s.route("/api/order/list", c -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject o : search(c.tenant.table("orders"), c.s("KeyWord"), "OrderCode", "MemberCard")) {
				JsonObject r = new JsonObject();
				r.addProperty("Id", str(o, "Id"));
				r.addProperty("OrderId", str(o, "OrderCode"));
				r.addProperty("OrderAmount", String.format("%.2f", num(o, "OrderRealAmount")));
				r.addProperty("PayStatus", payStatus(o));
				r.addProperty("Number", o.getAsJsonArray("Lines").size());
				rows.add(r);
			}
			Collections.reverse(rows);
			return page(rows, c);
		});
		s.open("/pay/mock", c -> {
			JsonObject order = null;
			for (Tenant t : s.tenants.values()) {
				order = order != null ? order : find(t.table("orders"), "OrderCode", c.q("order"));
			}
			if (order != null && order.get("Paid").getAsBoolean()) {
				return ShopRoutes.html("收银台", "订单 " + c.q("order") + " 已支付<script>location.href='" + RETURN_URL
						+ str(order, "OrderCode") + "';</script>");
			}
			// unpaid: the page looks again every few seconds
			return ShopRoutes.html("收银台", "订单 " + c.q("order") + " 未支付<script>setTimeout(function () { location.reload(); }, 3000);</script>");
		});
	}

	/** marks a gateway order paid: the tests' own call stands for the gateway's notice */
	public static void markPaid(ShopServer s, Tenant t, String orderCode) {
		synchronized (s) {
			JsonObject order = find(t.table("orders"), "OrderCode", orderCode);
			paid(t, order, "wechat".equals(str(order, "Gateway")) ? "微信" : "支付宝");
		}
	}

	static void paid(Tenant t, JsonObject order, String payName) {
		JsonObject m = member(t, order);
		order.addProperty("Paid", true);
		order.addProperty("PaymentName", payName);
		double real = num(order, "OrderRealAmount");
		for (JsonElement e : order.getAsJsonArray("Lines")) {
			JsonObject line = e.getAsJsonObject();
			JsonObject p = find(t.table("products"), "ProductCode", str(line, "ProductCode"));
			if (p != null) {
				p.addProperty("ProductStocks", num(p, "ProductStocks") - num(line, "Quantity"));
			}
		}
		JsonObject cat = byId(t, "categories", str(m, "MemberCategoryId"));
		if (cat != null && num(cat, "IntegralAmount") > 0) {
			m.addProperty("Integral", num(m, "Integral") + Math.floor(real / num(cat, "IntegralAmount")) * num(cat, "Integral"));
		}
		JsonObject row = MemberRoutes.log(t, "商品消费", m, real);
		row.addProperty("PayName", payName);
		row.add("Lines", order.getAsJsonArray("Lines"));
	}

	static JsonObject member(Tenant t, JsonObject order) {
		JsonObject m = byId(t, "members", str(order, "MemberId"));
		return m != null ? m : MemberRoutes.walkIn(t);
	}

	static String payStatus(JsonObject order) {
		return order.get("Paid").getAsBoolean() ? "已支付" : "未支付";
	}

	/** the order as OrderDetailBean's Item, its lines as comma lists in the product fields */
	static JsonObject detail(Tenant t, JsonObject order) {
		JsonObject m = member(t, order);
		JsonObject o = new JsonObject();
		StringBuilder codes = new StringBuilder(), names = new StringBuilder(), prices = new StringBuilder(), counts = new StringBuilder();
		for (JsonElement e : order.getAsJsonArray("Lines")) {
			JsonObject l = e.getAsJsonObject();
			String sep = codes.length() > 0 ? "," : "";
			codes.append(sep).append(str(l, "ProductCode"));
			names.append(sep).append(str(l, "ProductName"));
			prices.append(sep).append(str(l, "SalesPrice"));
			counts.append(sep).append((long) num(l, "Quantity"));
		}
		for (String k : new String[] {"Id", "MemberCard", "Gateway", "PayUrl", "OrderDate", "OrderTotalAmount",
				"OrderRealAmount", "CashPayAmount", "CardPayAmount", "OddChange", "PaymentName"}) {
			o.addProperty(k, str(order, k));
		}
		o.addProperty("OrderId", str(order, "OrderCode"));
		o.addProperty("OrderStatus", payStatus(order));
		o.addProperty("PayStatus", payStatus(order));
		o.addProperty("MemberName", str(m, "MemberName"));
		o.addProperty("Phone", str(m, "Phone"));
		o.addProperty("ProductCode", codes.toString());
		o.addProperty("ProductName", names.toString());
		o.addProperty("ProductPrice", prices.toString());
		o.addProperty("SaleCount", counts.toString());
		o.addProperty("Operator", t.userName);
		return o;
	}

	/**
	 * the member's price rate, the one the member reply reports, the goods list prices by and an
	 * order charges: the member-discount rule of the member's category (10 scale), else the
	 * category's own rate; none (or 0) is 1
	 */
	static double rate(Tenant t, JsonObject m) {
		JsonObject cat = m == null ? null : byId(t, "categories", str(m, "MemberCategoryId"));
		JsonObject rule = cat == null ? null : find(t.table("discounts"), "MemberCategoryCode", str(cat, "Id"));
		double rate = rule != null ? num(rule, "Discount") / 10 : cat != null ? num(cat, "DiscountPercent") : 1;
		return rate > 0 ? rate : 1;
	}

	static boolean isTimes(JsonObject p) {
		return "3".equals(str(p, "ProductNatureId"));
	}

	static String nature(JsonObject p) {
		String[] names = {"实物类", "服务类", "计次类"};
		int id = (int) num(p, "ProductNatureId");
		return id >= 1 && id <= 3 ? names[id - 1] : "";
	}

	static List<JsonObject> timesOf(Tenant t, JsonObject m) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : t.table("times")) {
			if (str(r, "MemberId").equals(str(m, "Id"))) {
				rows.add(r);
			}
		}
		return rows;
	}

	/** the member's times balance row for a product, made on first use */
	static JsonObject times(Tenant t, JsonObject m, JsonObject p) {
		JsonObject r = find(timesOf(t, m), "ProductCode", str(p, "ProductCode"));
		if (r == null) {
			r = new JsonObject();
			r.addProperty("MemberId", str(m, "Id"));
			r.addProperty("MemberCard", str(m, "MemberCard"));
			r.addProperty("ProductCode", str(p, "ProductCode"));
			r.addProperty("ProductName", str(p, "ProductName"));
			JsonObject cat = byId(t, "productcategories", str(p, "ProductCategoryCode"));
			r.addProperty("ProductCategoryName", cat == null ? "" : str(cat, "Name"));
			r.addProperty("TatolTimes", 0);
			r.addProperty("UseTimes", 0);
			t.table("times").add(r);
		}
		return r;
	}

	static double round(double v) {
		return Math.round(v * 100) / 100.0;
	}
}
