/*
 * Carries a created order in Item: its code, amount as BigDecimal and a payment URL, all public
 * fields of the nested OrderItems.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class GetOrderBean extends BaseNetBean {
	
	@SuppressWarnings("unused")
	private OrderItems Item;

	
	
	public OrderItems getItem() {
		return Item;
	}



	public void setItem(OrderItems item) {
		Item = item;
	}



	public class OrderItems implements Serializable{
		
		public BigDecimal OrderAmount;
		public String OrderCode;
		public String PayUrl;
		 
	
	}

}
