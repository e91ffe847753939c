/*
 * Carries the list of available payment methods in Item, each with an id, display name, logo and
 * gateway. Item is null until set.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class GetPaymentBean extends BaseNetBean {

	private List<Items> Item;

	public List<Items> getItem() {
		return Item;
	}

	public void setItem(List<Items> item) {
		Item = item;
	}

	public class Items implements Serializable {
		/**
		 * PayId is an int, so a missing value reads 0; GetPaySettingBean keeps PayId as a string.
		 */
		private int PayId;
		private String PayName;	
		private String PayLogo;
		private String Gateway;
		
		public int getPayId() {
			return PayId;
		}
		public void setPayId(int payId) {
			PayId = payId;
		}
		public String getPayName() {
			return PayName;
		}
		public void setPayName(String payName) {
			PayName = payName;
		}
		public String getPayLogo() {
			return PayLogo;
		}
		public void setPayLogo(String payLogo) {
			PayLogo = payLogo;
		}
		public String getGateway() {
			return Gateway;
		}
		public void setGateway(String gateway) {
			Gateway = gateway;
		}
	
		
		
		
	}

}
