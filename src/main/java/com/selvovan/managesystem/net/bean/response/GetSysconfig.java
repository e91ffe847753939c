package com.selvovan.managesystem.net.bean.response;

import java.math.BigDecimal;

/**
 * 获得店铺系统设置
 */
public class GetSysconfig extends BaseNetBean {

	@SuppressWarnings("unused")
	public Sysconfig Item;

	public class Sysconfig {
		public String StoreName; // 店铺名称
		public String Avatar; 		// 店铺头像
		public String IndustryRanking; // 同行排名
	    public String MakeMoney; // 开店赚钱余额
		/**
		 * Cardlimit is an int but MemberNumber is a String, so parse MemberNumber before comparing
		 * the two.
		 */
		public int Cardlimit; // 会员卡数量上限
		public String MemberNumber; // 会员数量
		/**
		 * BigDecimal fields are null when unset, while the int fields read as 0.
		 */
		public BigDecimal InitialGiveDeposit; // 会员充值赠送金额
		public int InitialGiveIntegral; // 会员首次赠送积分
		public BigDecimal ChangeCardFee; // 换卡费用
		
		/**
         * 提醒相关设置
         */
		public int MemberCardExpireRemind; //会员卡到期提醒
		public int BirthdayRemind; //会员生日提醒
		public int NonConsumptionRemind;   //会员未消费提醒
		public BigDecimal BalanceRemind;     //会员余额提醒

		

	}

}
