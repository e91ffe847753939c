package com.selvovan.managesystem.net.bean.response;

/**
 * 获取店员详情
 */
public class GetStaffBean extends BaseNetBean {

	@SuppressWarnings("unused")
	public StaffInfoItem Item;

	/**
	 * Not Serializable, unlike most item classes in this package.
	 */
	public class StaffInfoItem {

		public String ID; // 店员id
		public String StoreName; // 店名
		public String StoreNo; // 店id
		public String Name; // 姓名
		public String EmployeeNumber; // 工号
		public String IdNumber; // 身份证号码
		public String Gender; // 性别
		public String Phone; // 电话
		public String Account; // 账号
		public String Password; // 密码
		/**
		 * Primitive int, so an unset status reads as 0.
		 */
		public int IsFreeze; // 状态
		public String Job; // 职位
		public String Birthday; // 出生日期
		public String Remark; // 简介
		public String ContactAddress; // 联系地址

	}

}
