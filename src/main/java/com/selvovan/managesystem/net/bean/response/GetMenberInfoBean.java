/*
 * Carries one member's record in Item: card, member id and name, phone, category, status, balance,
 * points, end date and discount. Every value except the discount is a string, so numeric or date
 * use needs parsing by the caller.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class GetMenberInfoBean extends BaseNetBean {

	private MemberInfo Item;

	public MemberInfo getItem() {
		return Item;
	}

	public void setItem(MemberInfo item) {
		Item = item;
	}

	/**
	 * Being a non-static inner class, each MemberInfo holds a reference to its enclosing bean,
	 * which serialization also writes.
	 */
	public class MemberInfo implements Serializable {
		private String MemberId;
		private String MemberCard;
		private String EndDate;
		private String Amount;
		private String Phone;
		private String Status;
		private String Integral;
		/**
		 * Discount is the only primitive field, so it reads 0.0 when never set rather than null.
		 */
		private double Discount;
		private String CategoryName;
		private String MemberName;

		public String getMemberId() {
			return MemberId;
		}

		public void setMemberId(String memberId) {
			this.MemberId = memberId;
		}

		public String getMemberCard() {
			return MemberCard;
		}

		public void setMemberCard(String memberCard) {
			this.MemberCard = memberCard;
		}

		public String getEndDate() {
			return EndDate;
		}

		public void setEndDate(String endDate) {
			this.EndDate = endDate;
		}

		public String getAmount() {
			return Amount;
		}

		public void setAmount(String amount) {
			this.Amount = amount;
		}

		public String getMemberName() {
			return MemberName;
		}

		/**
		 * Getter and setter share the MemberName field; only the parameter spelling differs.
		 */
		public void setMemberName(String memName) {
			this.MemberName = memName;
		}

		public String getCategoryName() {
			return CategoryName;
		}

		public void setCategoryName(String categoryName) {
			this.CategoryName = categoryName;
		}

		public String getPhone() {
			return Phone;
		}

		public void setPhone(String phone) {
			this.Phone = phone;
		}

		public String getStatus() {
			return Status;
		}

		public void setStatus(String status) {
			this.Status = status;
		}

		public String getIntegral() {
			return Integral;
		}

		public void setIntegral(String integral) {
			this.Integral = integral;
		}

		public double getDiscount() {
			return Discount;
		}

		public void setDiscount(double disCount) {
			this.Discount = disCount;
		}

	}

}
