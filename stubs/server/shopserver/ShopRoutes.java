/*
 * Part of the shop server stand-in (see ShopServer): shop profile and settings, payment settings,
 * stores, staff, member categories, discounts, custom fields, look-up lists, notices, feedback and
 * the web pages.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.*;

class ShopRoutes {

	static final String[] SETTINGS = {"InitialGiveDeposit", "InitialGiveIntegral", "Cardlimit", "ChangeCardFee",
			"BalanceRemind", "NonConsumptionRemind", "BirthdayRemind", "MemberCardExpireRemind"};

	/** stores a shop account may have */
	static final int STORE_LIMIT = 3;

	static void register(ShopServer s) {
		// shop profile
		s.route("/api/shop/info", c -> ok(c.tenant.profile.deepCopy()));
		s.route("/api/shop/save", c -> {
			JsonObject body = c.body.deepCopy();
			if (s("", body, "Avatar").isEmpty()) {
				body.remove("Avatar");
			}
			merge(c.tenant.profile, body);
			String industry = str(c.tenant.profile, "Industry");
			for (JsonObject o : dict(INDUSTRIES)) {
				if (str(o, "Id").equals(industry)) {
					c.tenant.profile.addProperty("IndustryName", str(o, "Name"));
				}
			}
			return ok("保存成功");
		});
		s.route("/api/shop/avatar", c -> {
			// the picture follows the part's header lines and a blank line, and ends before the closing boundary
			String raw = new String(c.raw, StandardCharsets.ISO_8859_1);
			int start = raw.indexOf("\r\n\r\n") + 4;
			int end = raw.lastIndexOf("\r\n--");
			if (end < start || !raw.endsWith("--\r\n")) {
				return fail("1001", "上传失败");
			}
			String path = "/files/avatar/" + c.tenant.newId() + ".png";
			s.files.put(path, java.util.Arrays.copyOfRange(c.raw, start, end));
			c.tenant.profile.addProperty("Avatar", s.baseUrl + path);
			return ok("上传成功");
		});
		s.route("/api/shop/sysconfig", c -> {
			JsonObject o = c.tenant.settings.deepCopy();
			for (String k : SETTINGS) {
				if (!o.has(k)) {
					o.addProperty(k, "0");
				}
			}
			o.addProperty("StoreName", str(c.tenant.profile, "StoreName"));
			o.addProperty("Avatar", str(c.tenant.profile, "Avatar"));
			o.addProperty("MemberNumber", String.valueOf(c.tenant.table("members").size()));
			o.addProperty("MakeMoney", String.format("%.2f", ReportRoutes.income(c.tenant)));
			o.addProperty("IndustryRanking", "1");
			return ok(o);
		});
		s.route("/api/shop/sysconfig/save", c -> {
			for (String k : SETTINGS) {
				if (c.body.has(k)) {
					c.tenant.settings.add(k, c.body.get(k));
				}
			}
			return ok("保存成功");
		});

		// payment gateways
		s.route("/api/pay/setting", c -> {
			JsonObject o = find(c.tenant.table("paysettings"), "Gateway", c.q("gateway"));
			return o == null ? noData() : ok(o);
		});
		s.route("/api/pay/setting/save", c -> {
			JsonObject o = find(c.tenant.table("paysettings"), "Gateway", c.s("Gateway"));
			if (o == null) {
				o = add(c.tenant, "paysettings", c.body);
				// pay id 1 is cash: the gateways take 2 and 3
				o.addProperty("PayId", "wechat".equals(c.s("Gateway")) ? "3" : "2");
				o.addProperty("PayName", "wechat".equals(c.s("Gateway")) ? "微信支付" : "支付宝");
			} else {
				merge(o, c.body);
			}
			return ok("保存成功");
		});
		s.route("/api/pay/methods", c -> {
			List<JsonObject> rows = new ArrayList<>();
			JsonObject cash = new JsonObject();
			cash.addProperty("PayId", "1");
			cash.addProperty("Gateway", "cash");
			cash.addProperty("PayName", "现金");
			rows.add(cash);
			rows.addAll(c.tenant.table("paysettings"));
			return list(rows);
		});

		// stores
		s.route("/api/store/list", c -> {
			JsonObject o = page(search(c.tenant.table("stores"), c.s("KeyWord"), "StoreNo", "StoreName", "Contact"), c);
			if (o.has("Item")) {
				JsonArray rows = o.getAsJsonArray("Item");
				for (int i = 0; i < rows.size(); i++) {
					JsonObject r = rows.get(i).getAsJsonObject().deepCopy();
					r.addProperty("StoreContact", str(r, "Contact"));
					rows.set(i, r);
				}
				JsonObject item = new JsonObject();
				item.addProperty("IsAdd", c.tenant.table("stores").size() < STORE_LIMIT);
				item.add("StoreList", rows);
				o.add("Item", item);
			}
			return o;
		});
		s.route("/api/store/detail", c -> one(byId(c.tenant, "stores", id(c))));
		s.route("/api/store/add", c -> {
			if (c.tenant.table("stores").size() >= STORE_LIMIT) {
				return fail("1001", "门店数量已达上限");
			}
			if (find(c.tenant.table("stores"), "StoreNo", c.s("StoreNo")) != null) {
				return fail("1001", "门店编号已存在");
			}
			add(c.tenant, "stores", c.body);
			return ok("添加成功");
		});
		s.route("/api/store/update", c -> update(c, "stores"));
		s.route("/api/store/delete", c -> delete(c, "stores"));
		s.route("/api/store/options", c -> list(c.tenant.table("stores")));

		// staff
		s.route("/api/staff/list", c -> page(search(c.tenant.table("staff"), c.s("KeyWord"), "Name", "EmployeeNumber", "Account"), c));
		s.route("/api/staff/detail", c -> {
			JsonObject o = byId(c.tenant, "staff", id(c));
			if (o == null) {
				return noData();
			}
			o = o.deepCopy();
			o.addProperty("Password", "");
			JsonObject store = find(c.tenant.table("stores"), "StoreNo", str(o, "StoreNo"));
			o.addProperty("StoreName", store == null ? "" : str(store, "StoreName"));
			o.addProperty("ContactAddress", str(o, "Address"));
			return ok(o);
		});
		s.route("/api/staff/add", c -> {
			if (s.tenants.containsKey(c.s("Account")) || AccountRoutes.staffByAccount(s, c.s("Account")) != null) {
				return fail("1001", "该账号已存在");
			}
			add(c.tenant, "staff", c.body);
			return ok("添加成功");
		});
		s.route("/api/staff/update", c -> update(c, "staff"));
		s.route("/api/staff/delete", c -> delete(c, "staff"));

		// member categories, discounts, custom fields
		s.route("/api/membercategory/list", c -> list(c.tenant.table("categories")));
		s.route("/api/membercategory/detail", c -> one(byId(c.tenant, "categories", id(c))));
		s.route("/api/membercategory/add", c -> {
			JsonObject row = add(c.tenant, "categories", c.body);
			if (str(row, "DiscountPercent").isEmpty()) {
				row.addProperty("DiscountPercent", "1.00"); // 不打折
			}
			return ok("添加成功");
		});
		s.route("/api/membercategory/update", c -> update(c, "categories"));
		s.route("/api/membercategory/delete", c -> {
			if (find(c.tenant.table("members"), "MemberCategoryId", id(c)) != null) {
				return fail("1001", "该类别下还有会员");
			}
			return delete(c, "categories");
		});
		s.route("/api/memberdiscount/list", c -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject d : c.tenant.table("discounts")) {
				JsonObject r = d.deepCopy();
				JsonObject cat = byId(c.tenant, "categories", str(d, "MemberCategoryCode"));
				r.addProperty("MemberCategoryName", cat == null ? "" : str(cat, "Name"));
				JsonObject pc = byId(c.tenant, "productcategories", str(d, "ProductCategoryCode"));
				r.addProperty("ProductCategoryName", pc == null ? "" : str(pc, "Name"));
				rows.add(r);
			}
			return list(rows);
		});
		s.route("/api/memberdiscount/add", c -> {
			add(c.tenant, "discounts", c.body);
			return ok("添加成功");
		});
		s.route("/api/memberdiscount/update", c -> update(c, "discounts"));
		s.route("/api/memberdiscount/delete", c -> delete(c, "discounts"));
		s.route("/api/memberfield/list", c -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject f : c.tenant.table("fields")) {
				if (!str(f, "FieldName").isEmpty()) {
					rows.add(f);
				}
			}
			return list(rows);
		});
		s.route("/api/memberfield/save", c -> {
			c.tenant.table("fields").clear();
			for (com.google.gson.JsonElement e : c.body.getAsJsonArray("List")) {
				c.tenant.table("fields").add(e.getAsJsonObject());
			}
			return ok("设置成功");
		});
		s.route("/api/member/defaulttime", c -> {
			JsonObject o = new JsonObject();
			o.addProperty("StartTime", LocalDate.now().toString());
			o.addProperty("EndTime", LocalDate.now().plusYears(1).toString());
			return ok(o);
		});

		// look-up lists
		s.route("/api/dict/industries", c -> list(dict(INDUSTRIES)));
		s.route("/api/dict/certificatetypes", c -> list(dict("身份证", "护照", "军官证")));
		s.route("/api/dict/productnatures", c -> list(dict("实物类", "服务类", "计次类")));

		// notices, feedback
		s.route("/api/notice/list", c -> list(notices(c.tenant)));
		s.route("/api/feedback/add", c -> {
			add(c.tenant, "feedback", c.body);
			return ok("感谢您的反馈");
		});
		s.open("/web/help", c -> html("帮助", "常见问题: 开卡、充值、消费、报表。"));
		s.open("/web/notice", c -> html("公告", "欢迎使用会员管理。"));
		s.open("/web/share", c -> html("会员管理", "会员、商品、门店一站管理。"));
	}

	/** today's reminders, from the members and the reminder settings */
	static List<JsonObject> notices(Tenant t) {
		List<JsonObject> rows = new ArrayList<>();
		LocalDate today = LocalDate.now();
		for (JsonObject m : t.table("members")) {
			String name = str(m, "MemberName") + "(" + str(m, "MemberCard") + ")";
			LocalDate end = date(str(m, "MemberCarEndDate"));
			if (end != null && !end.isAfter(today.plusDays((long) num(t.settings, "MemberCardExpireRemind")))) {
				rows.add(notice("到期提醒", name + " 的会员卡将于 " + end + " 到期"));
			}
			LocalDate birthday = date(str(m, "MemberBirthday"));
			if (birthday != null && num(t.settings, "BirthdayRemind") > 0) {
				LocalDate next = birthday.withYear(today.getYear());
				if (next.isBefore(today)) {
					next = next.plusYears(1);
				}
				if (!next.isAfter(today.plusDays((long) num(t.settings, "BirthdayRemind")))) {
					rows.add(notice("生日提醒", name + " 的生日是 " + next));
				}
			}
			if (num(m, "Amount") < num(t.settings, "BalanceRemind")) {
				rows.add(notice("余额提醒", name + " 的余额只有 " + str(m, "Amount") + " 元"));
			}
		}
		return rows;
	}

	static JsonObject notice(String type, String content) {
		JsonObject o = new JsonObject();
		o.addProperty("TypeName", type);
		o.addProperty("Content", content);
		return o;
	}

	/** yyyy-MM-d(d), or null */
	static LocalDate date(String text) {
		try {
			String[] p = text.trim().split("[- ]");
			return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
		} catch (RuntimeException e) {
			return null;
		}
	}

	static final String[] INDUSTRIES = {"餐饮", "美容美发", "零售", "服装", "其他"};

	/** a fixed list of {Id, Name} with Ids from 1 */
	static List<JsonObject> dict(String... names) {
		List<JsonObject> rows = new ArrayList<>();
		for (int i = 0; i < names.length; i++) {
			JsonObject o = new JsonObject();
			o.addProperty("Id", String.valueOf(i + 1));
			o.addProperty("Name", names[i]);
			rows.add(o);
		}
		return rows;
	}

	static String s(String dflt, JsonObject o, String name) {
		return o.has(name) ? str(o, name) : dflt;
	}

	static JsonObject one(JsonObject row) {
		return row == null ? noData() : ok(row);
	}

	static JsonObject update(Call c, String table) {
		JsonObject row = byId(c.tenant, table, id(c));
		if (row == null) {
			return noData();
		}
		merge(row, c.body);
		return ok("修改成功");
	}

	static JsonObject delete(Call c, String table) {
		return c.tenant.table(table).remove(byId(c.tenant, table, id(c))) ? ok("删除成功") : noData();
	}

	/** a plain web page: the route's reply is sent as HTML */
	static JsonObject html(String title, String text) {
		JsonObject o = new JsonObject();
		o.addProperty("html", "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3><p>" + text + "</p></body></html>");
		return o;
	}
}
