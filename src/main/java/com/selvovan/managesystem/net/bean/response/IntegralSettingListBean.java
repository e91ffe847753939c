/*
 * Carries a list of points-redemption entries in Item together with a separate Count. Each entry
 * names a gift, the points it deducts and a cash-back amount.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class IntegralSettingListBean extends BaseNetBean{
	/**
	 * Count is a long, so it reads 0 when absent; nothing here ties it to the list size.
	 */
	private long Count;
	private List<IntegralListItem> Item;
	public long getCount() {
		return Count;
	}
	public void setCount(long count) {
		Count = count;
	}
	public List<IntegralListItem> getItem() {
		return Item;
	}
	public void setItem(List<IntegralListItem> item) {
		Item = item;
	}
	
	public class IntegralListItem implements Serializable{
		private String Id;
		private String GiftName;
		private long PointsDeducted;
		/**
		 * CashBack is a double, so decimal amounts are inexact; for example 0.1 + 0.2 gives
		 * 0.30000000000000004.
		 */
		private double CashBack;
		public String getId() {
			return Id;
		}
		public void setId(String id) {
			this.Id = id;
		}
		public String getGiftName() {
			return GiftName;
		}
		public void setGiftName(String giftName) {
			this.GiftName = giftName;
		}
		public long getPointsDeducted() {
			return PointsDeducted;
		}
		public void setPointsDeducted(long pointsDeducted) {
			this.PointsDeducted = pointsDeducted;
		}
		public double getCashBack() {
			return CashBack;
		}
		public void setCashBack(double cashBack) {
			this.CashBack = cashBack;
		}
		
		
	}

}
