/*
 * Part of the shop server stand-in (see ShopServer): accounts, tokens, SMS codes and the set-up
 * progress.
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.Random;

import static shopserver.ShopServer.*;

class AccountRoutes {

	static void register(ShopServer s) {
		Random random = new Random();

		s.open("/api/account/verify", c -> {
			String phone = c.q("phone");
			if (phone.isEmpty()) {
				return fail("1001", "请输入手机号");
			}
			// Nothing sends this code by SMS, although the reply says it was sent; it is only kept
			// in smsCodes, where the register route compares against it.
			s.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
			return ok("验证码已发送");
		});

		s.open("/api/account/register", c -> {
			String user = c.s("UserName");
			if (!c.s("Code").equals(s.smsCodes.get(user))) {
				return fail("1001", "验证码错误");
			}
			if (s.tenants.containsKey(user) || staffByAccount(s, user) != null) {
				return fail("1001", "该账号已注册");
			}
			Tenant t = new Tenant(user, c.s("Pwd"));
			s.tenants.put(user, t);
			s.smsCodes.remove(user);
			JsonObject item = new JsonObject();
			item.addProperty("Token", s.login(t, null));
			JsonObject o = ok("注册成功");
			o.add("Item", item);
			return o;
		});

		s.open("/api/account/login", c -> {
			String user = c.s("UserName");
			Tenant t = s.tenants.get(user);
			JsonObject staff = null;
			if (t == null) {
				Object[] found = staffByAccount(s, user);
				if (found != null) {
					t = (Tenant) found[0];
					staff = (JsonObject) found[1];
				}
			}
			String pwd = staff != null ? str(staff, "Password") : t == null ? null : t.pwd;
			if (pwd == null || !pwd.equalsIgnoreCase(c.s("Pwd"))) {
				return fail("1001", "用户名或密码错误");
			}
			if (staff != null && "1".equals(str(staff, "IsFreeze"))) {
				return fail("1001", "该账号已冻结");
			}
			JsonObject item = new JsonObject();
			item.addProperty("IsAdmin", staff == null);
			item.addProperty("Token", s.login(t, staff));
			item.addProperty("RequestStep", t.percent);
			item.addProperty("PageStopTime", 5);
			item.addProperty("FirstRequest", t.percent == 0 ? 1 : 0);
			JsonObject o = ok("登录成功");
			o.add("Item", item);
			return o;
		});

		s.route("/api/account/percent", c -> {
			int p = (int) Double.parseDouble(c.q("percent").isEmpty() ? "0" : c.q("percent"));
			c.tenant.percent = Math.max(c.tenant.percent, p);
			JsonObject item = new JsonObject();
			item.addProperty("Percent", c.tenant.percent);
			return ok(item);
		});
	}

	/** {tenant, staff record} of a staff login name, or null */
	static Object[] staffByAccount(ShopServer s, String account) {
		for (Tenant t : s.tenants.values()) {
			JsonObject staff = find(t.table("staff"), "Account", account);
			if (staff != null) {
				return new Object[] {t, staff};
			}
		}
		return null;
	}
}
