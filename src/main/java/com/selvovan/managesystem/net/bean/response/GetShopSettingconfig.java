/*
 * Carries a store's basic profile in Item: name, avatar, contact person, phone, email, and
 * industry id and name, as public fields.
 */
package com.selvovan.managesystem.net.bean.response;

/**
 * 获得店铺基本信息
 * 
 */
public class GetShopSettingconfig extends BaseNetBean {

	@SuppressWarnings("unused")
	public Shopconfig Item;

	public class Shopconfig {

		public String StoreName; // 店铺名称
		public String Avatar; // 店铺头像
		public String Contact; // 联系人
		public String Tel; // 联系电话
		public String Email; // 联系邮箱
		public int Industry; // 所属行业id
		public String IndustryName; // 所属行业

	}

}
