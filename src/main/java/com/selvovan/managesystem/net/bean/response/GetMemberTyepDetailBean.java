/*
 * Carries one member category in Item, reached through getItem and setItem. The nested item keeps
 * code, name, points ratio, points and amount thresholds and a discount, mostly as strings. Only
 * the points ratio is a BigDecimal, so callers must parse the others before doing arithmetic.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class GetMemberTyepDetailBean extends BaseNetBean {

	@SuppressWarnings("unused")
	private MemberCategoryItem Item;

	public MemberCategoryItem getItem() {
		return Item;
	}

	public void setItem(MemberCategoryItem item) {
		Item = item;
	}

	/**
	 * Non-static inner class: each instance holds a reference to an enclosing bean, and
	 * serializing it writes that bean too.
	 */
	public class MemberCategoryItem implements Serializable {
		private String ID;
		private String Code;
		private String Name;
		private BigDecimal IntegralPercent;
		/**
		 * Integral, IntegralAmount and DiscountPercent are public as well as having accessors, so
		 * writes can skip the setters.
		 */
		public String Integral;
		public String IntegralAmount;
		private String RequireIntegral;
		private String RequireAmount;
		public String DiscountPercent;

		public String getID() {
			return ID;
		}

		/**
		 * setId and setID both assign the same ID field, so either spelling reaches getID.
		 */
		public void setId(String id) {
			this.ID = id;
		}

		public void setID(String id) {
			this.ID = id;
		}

		public String getCode() {
			return Code;
		}

		public void setCode(String code) {
			this.Code = code;
		}
		

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			this.Name = name;
		}

		public BigDecimal getIntegralPercent() {
			return IntegralPercent;
		}

		public void setIntegralPercent(BigDecimal integralPercent) {
			this.IntegralPercent = integralPercent;
		}

		public String getIntegral() {
			return Integral;
		}

		public void setIntegral(String integral) {
			this.Integral = integral;
		}

		public String getIntegralAmount() {
			return IntegralAmount;
		}

		public void setIntegralAmount(String integralAmount) {
			this.IntegralAmount = integralAmount;
		}

		public String getRequireIntegral() {
			return RequireIntegral;
		}

		public void setRequireIntegral(String requireIntegral) {
			this.RequireIntegral = requireIntegral;
		}

		public String getRequireAmount() {
			return RequireAmount;
		}

		public void setRequireAmount(String requireAmount) {
			this.RequireAmount = requireAmount;
		}

		public String getDiscountPercent() {
			return DiscountPercent;
		}

		public void setDiscountPercent(String discountPercent) {
			this.DiscountPercent = discountPercent;
		}

	}

}
