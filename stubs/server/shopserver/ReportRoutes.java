/*
 * Part of the shop server stand-in (see ShopServer): the reports, computed from the log that the
 * other routes write (card openings, deposits, times recharges, sales, refunds, points
 * conversions, losses, card changes, delays), for the date range asked.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.*;

class ReportRoutes {

	static final String[] INCOME = {"开卡", "充值", "充次", "商品消费"};
	static final int[] SPANS = {9, 11, 13, 15, 17, 19};

	static void register(ShopServer s) {
		s.route("/api/report/dailyincome", c -> daily(c.tenant, "Amount", INCOME));
		s.route("/api/report/dailycards", c -> daily(c.tenant, "MemberCount", "开卡"));
		s.route("/api/report/dailysummary", c -> {
			// 积分兑换 counts points ("分"), kept out of the 合计; alone it comes without one
			Map<String, double[]> sums = new LinkedHashMap<>();
			double[] points = new double[2];
			for (JsonObject r : range(c)) {
				boolean convert = "积分兑换".equals(str(r, "Type"));
				double[] v = convert ? points : sums.computeIfAbsent(str(r, "Type"), k -> new double[2]);
				v[0] += num(r, convert ? "Integral" : "Amount");
				v[1]++;
			}
			JsonObject reply = totals(sums, "TypeName", "Amount", "Times");
			double[] refunds = sums.get("退款");
			if (refunds != null) {
				// a refund is money paid out: its row stays, the 合计 is what was taken in
				JsonArray rows = reply.getAsJsonArray("Item");
				JsonObject all = rows.get(rows.size() - 1).getAsJsonObject();
				all.addProperty("Amount", GoodsRoutes.round(num(all, "Amount") - refunds[0]));
				all.addProperty("Times", (long) num(all, "Times") - (long) refunds[1]);
			}
			if (points[1] > 0) {
				JsonObject o = new JsonObject();
				o.addProperty("TypeName", "积分兑换");
				o.addProperty("Amount", points[0]);
				o.addProperty("Times", (long) points[1]);
				if (!reply.has("Item")) {
					return list(List.of(o));
				}
				reply.getAsJsonArray("Item").add(o);
				reply.addProperty("Count", (long) num(reply, "Count") + 1);
			}
			return reply;
		});
		s.route("/api/report/goodsconsume", c -> totals(sum(range(c, "商品消费"), "PayName"), "PayName", "Amount", null));
		s.route("/api/report/runcard", c -> totals(sum(range(c, "开卡"), "MemberCategoryName"), "MemberCategoryName", "Amount", "Num"));
		s.route("/api/report/recharge", c -> totals(sum(range(c, "充值"), "MemberCategoryName"), "MemberCategoryName", "Amount", "Num"));
		s.route("/api/report/times", c -> totals(sum(range(c, "充次"), "MemberCategoryName"), "MemberCategoryName", "Amount", "Num"));
		s.route("/api/report/integralconvert", c -> page(range(c, "积分兑换"), c));
		s.route("/api/report/hotgoods", c -> {
			Map<String, JsonObject> byProduct = new LinkedHashMap<>();
			for (JsonObject r : range(c, "商品消费")) {
				for (JsonElement e : r.getAsJsonArray("Lines")) {
					JsonObject l = e.getAsJsonObject();
					JsonObject o = byProduct.computeIfAbsent(str(l, "Id"), k -> {
						JsonObject n = new JsonObject();
						n.addProperty("ProductId", k);
						n.addProperty("ProductName", str(l, "ProductName"));
						n.addProperty("Num", 0);
						n.addProperty("Amount", 0);
						return n;
					});
					o.addProperty("Num", num(o, "Num") + num(l, "Quantity"));
					o.addProperty("Amount", GoodsRoutes.round(num(o, "Amount") + num(l, "RealAmount")));
				}
			}
			List<JsonObject> rows = new ArrayList<>(byProduct.values());
			rows.sort((a, b) -> Double.compare(num(b, "Num"), num(a, "Num")));
			return list(rows);
		});
		s.route("/api/report/hotgoods/detail", c -> {
			JsonObject p = byId(c.tenant, "products", c.s("ProductId"));
			if (p == null) {
				return noData();
			}
			double n = 0, amount = 0;
			for (JsonObject r : range(c, "商品消费")) {
				for (JsonElement e : r.getAsJsonArray("Lines")) {
					if (str(e.getAsJsonObject(), "Id").equals(str(p, "Id"))) {
						n += num(e.getAsJsonObject(), "Quantity");
						amount += num(e.getAsJsonObject(), "RealAmount");
					}
				}
			}
			JsonObject cat = byId(c.tenant, "productcategories", str(p, "ProductCategoryCode"));
			JsonObject o = new JsonObject();
			o.addProperty("ProductName", str(p, "ProductName"));
			o.addProperty("ProductCategoryName", cat == null ? "" : str(cat, "Name"));
			o.addProperty("Num", String.valueOf((long) n));
			o.addProperty("Amount", String.valueOf(GoodsRoutes.round(amount)));
			o.addProperty("Stock", String.valueOf((long) num(p, "ProductStocks")));
			return ok(o);
		});
		s.route("/api/report/reliable", c -> {
			Map<String, JsonObject> byMember = new LinkedHashMap<>();
			Map<String, Integer> times = new LinkedHashMap<>();
			for (JsonObject r : range(c, "商品消费")) {
				if (MemberRoutes.WALK_IN.equals(str(r, "MemberCard"))) {
					continue;
				}
				JsonObject o = byMember.computeIfAbsent(str(r, "MemberId"), k -> {
					JsonObject n = new JsonObject();
					n.addProperty("MemberId", k);
					n.addProperty("MemberName", str(r, "MemberName"));
					n.addProperty("MemberCategoryName", str(r, "MemberCategoryName"));
					n.addProperty("Amount", 0);
					return n;
				});
				o.addProperty("Amount", GoodsRoutes.round(num(o, "Amount") + num(r, "Amount")));
				times.merge(str(r, "MemberId"), 1, Integer::sum);
			}
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject o : byMember.values()) {
				if (times.get(str(o, "MemberId")) >= 2) {
					rows.add(o);
				}
			}
			rows.sort((a, b) -> Double.compare(num(b, "Amount"), num(a, "Amount")));
			return list(rows);
		});
		s.route("/api/report/reliable/detail", c -> {
			JsonObject m = byId(c.tenant, "members", c.s("MemberId"));
			if (m == null) {
				return noData();
			}
			double amount = 0;
			String last = "";
			StringBuilder products = new StringBuilder();
			for (JsonObject r : range(c, "商品消费")) {
				if (str(r, "MemberId").equals(str(m, "Id"))) {
					amount += num(r, "Amount");
					last = str(r, "Time");
					for (JsonElement e : r.getAsJsonArray("Lines")) {
						String name = str(e.getAsJsonObject(), "ProductName");
						if (products.indexOf(name) < 0) {
							products.append(products.length() > 0 ? "," : "").append(name);
						}
					}
				}
			}
			JsonObject o = new JsonObject();
			o.addProperty("MemberName", str(m, "MemberName"));
			o.addProperty("MemberCategoryName", MemberRoutes.categoryName(c.tenant, m));
			o.addProperty("Phone", str(m, "Phone"));
			o.addProperty("Amount", String.valueOf(GoodsRoutes.round(amount)));
			o.addProperty("FinalConsumeDateTime", last);
			o.addProperty("Products", products.toString());
			return ok(o);
		});
		s.route("/api/report/loss", c -> page(range(c, "挂失"), c));
		s.route("/api/report/changecard", c -> page(range(c, "换卡"), c));
		s.route("/api/report/refund", c -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject r : range(c, "退款")) {
				JsonObject o = r.deepCopy();
				o.addProperty("RefundAmount", str(r, "Amount"));
				o.addProperty("RefundDate", str(r, "Date"));
				rows.add(o);
			}
			return page(rows, c);
		});
		s.route("/api/report/delay", c -> page(range(c, "延期"), c));
	}

	/** the log rows of the given types (all types when none is given) inside the body's date range */
	static List<JsonObject> range(Call c, String... types) {
		String from = c.s("StartDate"), to = c.s("EndDate");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject r : c.tenant.table("log")) {
			String time = str(r, "Time");
			boolean typed = types.length == 0;
			for (String t : types) {
				typed |= t.equals(str(r, "Type"));
			}
			if (typed && (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0)) {
				rows.add(r);
			}
		}
		return rows;
	}

	/** amount and count per value of a field */
	static Map<String, double[]> sum(List<JsonObject> rows, String field) {
		Map<String, double[]> sums = new LinkedHashMap<>();
		for (JsonObject r : rows) {
			double[] v = sums.computeIfAbsent(str(r, field).isEmpty() ? "其他" : str(r, field), k -> new double[2]);
			v[0] += num(r, "Amount");
			v[1] += r.has("Num") ? num(r, "Num") : 1;
		}
		return sums;
	}

	/** one row per key plus the 合计 row the app takes the totals from */
	static JsonObject totals(Map<String, double[]> sums, String nameField, String amountField, String countField) {
		if (sums.isEmpty()) {
			return noData();
		}
		List<JsonObject> rows = new ArrayList<>();
		double[] all = new double[2];
		sums.put("合计", all);
		for (Map.Entry<String, double[]> e : sums.entrySet()) {
			JsonObject o = new JsonObject();
			o.addProperty(nameField, e.getKey());
			o.addProperty(amountField, GoodsRoutes.round(e.getValue()[0]));
			if (countField != null) {
				o.addProperty(countField, (long) e.getValue()[1]);
			}
			if (e.getValue() != all) {
				all[0] += e.getValue()[0];
				all[1] += e.getValue()[1];
			}
			rows.add(o);
		}
		return list(rows);
	}

	/** today against yesterday, in five two-hour spans from 9 to 19 o'clock; earlier hours count in the first, later in the last */
	static JsonObject daily(Tenant t, String valueField, String... types) {
		JsonObject item = new JsonObject();
		double max = 1;
		for (int day = 0; day < 2; day++) {
			LocalDate date = LocalDate.now().minusDays(day);
			JsonArray spans = new JsonArray();
			for (int i = 0; i + 1 < SPANS.length; i++) {
				double v = 0;
				for (JsonObject r : t.table("log")) {
					LocalDateTime time = LocalDateTime.parse(str(r, "Time"), MemberRoutes.TIME);
					if (time.toLocalDate().equals(date) && (i == 0 || time.getHour() >= SPANS[i])
							&& (i + 2 == SPANS.length || time.getHour() < SPANS[i + 1])
							&& List.of(types).contains(str(r, "Type"))) {
						v += "Amount".equals(valueField) ? num(r, "Amount") : 1;
					}
				}
				JsonObject o = new JsonObject();
				o.addProperty("TimeSpan", SPANS[i] + "-" + SPANS[i + 1] + "时");
				o.addProperty(valueField, GoodsRoutes.round(v));
				spans.add(o);
				max = Math.max(max, v);
			}
			item.add(day == 0 ? "Today" : "Yesterday", spans);
		}
		item.addProperty("MaxValue", Math.ceil(max));
		return ok(item);
	}

	/** the shop's income of all time, for the settings header */
	static double income(Tenant t) {
		double sum = 0;
		for (JsonObject r : t.table("log")) {
			if (List.of(INCOME).contains(str(r, "Type"))) {
				sum += num(r, "Amount");
			}
		}
		return sum;
	}
}
