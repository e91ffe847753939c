/*
 * Part of the shop server stand-in (see ShopServer): members and their cards, balances and points,
 * points gifts and conversion. Every change of money or card state is logged for the reports.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import static shopserver.ShopServer.*;

class MemberRoutes {

	static final String WALK_IN = "00000000000";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static void register(ShopServer s) {
		s.route("/api/member/checkcard", c -> card(c.tenant, c.q("memberCard")) == null ? ok("卡号可用") : fail("1001", "卡号已存在"));
		s.route("/api/member/add", c -> {
			if (c.s("MemberCard").isEmpty() || card(c.tenant, c.s("MemberCard")) != null) {
				return fail("1001", "卡号已存在");
			}
			if (!c.s("Password").equals(c.s("ConfirmPassword"))) {
				return fail("1001", "两次密码不一致");
			}
			int limit = (int) num(c.tenant.settings, "Cardlimit");
			if (limit > 0 && c.tenant.table("members").size() >= limit) {
				return fail("1001", "会员卡数量已达上限");
			}
			JsonObject m = add(c.tenant, "members", c.body);
			double deposit = num(c.body, "MemberBankDeposit") + num(c.body, "GiveAmount") + num(c.tenant.settings, "InitialGiveDeposit");
			m.addProperty("Amount", deposit);
			m.addProperty("Integral", num(c.tenant.settings, "InitialGiveIntegral"));
			m.addProperty("Status", "正常");
			log(c.tenant, "开卡", m, num(c.body, "CardFee") + num(c.body, "MemberBankDeposit"));
			return ok("办卡成功");
		});
		s.route("/api/member/bycard", c -> {
			JsonObject m = card(c.tenant, c.q("MemberCard"));
			if (m == null) {
				return noData();
			}
			if (!"true".equals(c.q("isShowLoss")) && !"正常".equals(str(m, "Status"))) {
				return fail("1001", "该卡已" + str(m, "Status").replace("已", ""));
			}
			return ok(info(c.tenant, m));
		});
		s.route("/api/member/default", c -> ok(info(c.tenant, walkIn(c.tenant))));
		s.route("/api/member/search", c -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject m : search(c.tenant.table("members"), c.s("KeyWord"), "MemberCard", "MemberName", "Phone")) {
				if ("true".equals(c.s("isShowLoss")) || "正常".equals(str(m, "Status"))) {
					rows.add(m);
				}
			}
			return page(rows, c);
		});
		s.route("/api/member/detail", c -> {
			JsonObject m = byId(c.tenant, "members", id(c));
			if (m == null) {
				return noData();
			}
			m = m.deepCopy();
			m.addProperty("MemberCategoryName", categoryName(c.tenant, m));
			m.addProperty("IdNumberName", str(m, "IdNumbeType").isEmpty() ? "" : ShopRoutes.dict("身份证", "护照", "军官证")
					.get(Math.max(0, Math.min(2, (int) num(m, "IdNumbeType") - 1))).get("Name").getAsString());
			return ok(m);
		});
		s.route("/api/member/update", c -> {
			JsonObject other = card(c.tenant, c.s("MemberCard"));
			if (other != null && !str(other, "Id").equals(id(c))) {
				return fail("1001", "卡号已存在");
			}
			return ShopRoutes.update(c, "members");
		});
		s.route("/api/member/delete", c -> ShopRoutes.delete(c, "members"));
		s.route("/api/member/deposit", c -> {
			JsonObject m = card(c.tenant, c.s("MemberCard"));
			double amount = num(c.body, "MemberBankDeposit");
			if (m == null || amount <= 0) {
				return fail("1001", m == null ? "会员不存在" : "请输入正确的金额");
			}
			m.addProperty("Amount", num(m, "Amount") + amount + num(c.body, "GiveAmount"));
			log(c.tenant, "充值", m, amount);
			return ok("存款成功");
		});
		s.route("/api/member/refund", c -> {
			JsonObject m = byId(c.tenant, "members", c.s("MemberId"));
			double amount = num(c.body, "Amount");
			if (m == null || amount <= 0 || amount > num(m, "Amount")) {
				return fail("1001", "退款金额不能大于余额");
			}
			m.addProperty("Amount", num(m, "Amount") - amount);
			log(c.tenant, "退款", m, amount);
			return ok("退款成功");
		});
		s.route("/api/member/changecard", c -> {
			JsonObject m = byId(c.tenant, "members", c.s("MemberId"));
			if (m == null || card(c.tenant, c.s("MemberNewCard")) != null) {
				return fail("1001", "新卡号已存在");
			}
			double fee = num(c.tenant.settings, "ChangeCardFee");
			if (fee > num(m, "Amount")) {
				return fail("1001", "余额不足以支付换卡费");
			}
			JsonObject row = log(c.tenant, "换卡", m, fee);
			row.addProperty("MemberNewCard", c.s("MemberNewCard"));
			m.addProperty("Amount", num(m, "Amount") - fee);
			m.addProperty("MemberCard", c.s("MemberNewCard"));
			// stored as adding a member stores it: the upper-case hex MD5 of the password
			byte[] md5 = MessageDigest.getInstance("MD5").digest(c.s("MemberCardPwd").getBytes(StandardCharsets.UTF_8));
			m.addProperty("Password", HexFormat.of().withUpperCase().formatHex(md5));
			return ok("换卡成功");
		});
		s.route("/api/member/delay", c -> {
			JsonObject m = byId(c.tenant, "members", c.s("MemberId"));
			if (m == null || ShopRoutes.date(c.s("DelayDate")) == null) {
				return fail("1001", "请选择延期日期");
			}
			JsonObject row = log(c.tenant, "延期", m, 0);
			row.addProperty("DueDate", str(m, "MemberCarEndDate"));
			row.addProperty("HandleDate", LocalDate.now().toString());
			m.addProperty("MemberCarEndDate", c.s("DelayDate"));
			return ok("延期成功");
		});
		s.route("/api/member/loss", c -> {
			JsonObject m = byId(c.tenant, "members", c.s("MemberId"));
			if (m == null) {
				return noData();
			}
			boolean loss = "true".equals(c.s("IsLoss"));
			m.addProperty("Status", loss ? "已挂失" : "正常");
			log(c.tenant, loss ? "挂失" : "取消挂失", m, 0);
			return ok(loss ? "挂失成功" : "已取消挂失");
		});

		// points gifts and conversion
		s.route("/api/integral/list", c -> page(search(c.tenant.table("gifts"), c.s("KeyWord"), "GiftName"), c));
		s.route("/api/integral/detail", c -> ShopRoutes.one(byId(c.tenant, "gifts", id(c))));
		s.route("/api/integral/add", c -> {
			add(c.tenant, "gifts", c.body);
			return ok("添加成功");
		});
		s.route("/api/integral/update", c -> {
			JsonObject g = byId(c.tenant, "gifts", c.s("GiftId"));
			if (g == null) {
				return noData();
			}
			merge(g, c.body);
			return ok("修改成功");
		});
		s.route("/api/integral/delete", c -> c.tenant.table("gifts").remove(byId(c.tenant, "gifts", c.s("GiftId"))) ? ok("删除成功") : noData());
		s.route("/api/integral/gifts", c -> {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject g : c.tenant.table("gifts")) {
				JsonObject o = new JsonObject();
				o.addProperty("GiftId", str(g, "Id"));
				o.addProperty("Name", str(g, "GiftName"));
				rows.add(o);
			}
			return list(rows);
		});
		s.route("/api/integral/convert", c -> {
			JsonObject m = card(c.tenant, c.s("MemberCard"));
			JsonObject g = byId(c.tenant, "gifts", c.s("GiftId"));
			if (m == null || g == null) {
				return noData();
			}
			double points = num(g, "PointsDeducted");
			if (points > num(m, "Integral")) {
				return fail("1001", "积分不足");
			}
			m.addProperty("Integral", num(m, "Integral") - points);
			m.addProperty("Amount", num(m, "Amount") + num(g, "CashBack"));
			JsonObject row = log(c.tenant, "积分兑换", m, num(g, "CashBack"));
			row.addProperty("GiftName", str(g, "GiftName"));
			row.addProperty("Integral", points);
			return ok("兑换成功");
		});
	}

	static JsonObject card(Tenant t, String card) {
		return find(t.table("members"), "MemberCard", card);
	}

	/** the walk-in customer, made on first use */
	static JsonObject walkIn(Tenant t) {
		JsonObject m = find(t.table("walkin"), "MemberCard", WALK_IN);
		if (m == null) {
			JsonObject body = new JsonObject();
			body.addProperty("MemberCard", WALK_IN);
			body.addProperty("MemberName", "散客");
			body.addProperty("Status", "正常");
			m = add(t, "members", body);
			t.table("members").remove(m);
			t.table("walkin").add(m);
		}
		return m;
	}

	static String categoryName(Tenant t, JsonObject m) {
		JsonObject cat = byId(t, "categories", str(m, "MemberCategoryId"));
		return cat == null ? "" : str(cat, "Name");
	}

	/** the member as GetMenberInfoBean's Item */
	static JsonObject info(Tenant t, JsonObject m) {
		JsonObject o = new JsonObject();
		o.addProperty("MemberId", str(m, "Id"));
		o.addProperty("MemberCard", str(m, "MemberCard"));
		o.addProperty("MemberName", str(m, "MemberName"));
		o.addProperty("CategoryName", categoryName(t, m));
		o.addProperty("Amount", num(m, "Amount"));
		o.addProperty("Integral", num(m, "Integral"));
		o.addProperty("Status", str(m, "Status"));
		o.addProperty("EndDate", str(m, "MemberCarEndDate"));
		o.addProperty("Phone", str(m, "Phone"));
		o.addProperty("Discount", GoodsRoutes.rate(t, m));
		return o;
	}

	/** a report log row for a member */
	static JsonObject log(Tenant t, String type, JsonObject m, double amount) {
		JsonObject row = new JsonObject();
		row.addProperty("Type", type);
		row.addProperty("Time", LocalDateTime.now().format(TIME));
		row.addProperty("Date", LocalDate.now().toString());
		row.addProperty("MemberId", str(m, "Id"));
		row.addProperty("MemberCard", str(m, "MemberCard"));
		row.addProperty("MemberName", str(m, "MemberName"));
		row.addProperty("MemberCategoryName", categoryName(t, m));
		row.addProperty("Amount", amount);
		row.addProperty("Id", String.valueOf(t.newId()));
		t.table("log").add(row);
		return row;
	}
}
