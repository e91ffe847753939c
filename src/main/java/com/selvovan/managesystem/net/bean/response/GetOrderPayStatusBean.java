/*
 * Carries an order's payment state in Item: the order code, a status value and its description,
 * all strings in public fields.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class GetOrderPayStatusBean extends BaseNetBean {
	
	@SuppressWarnings("unused")
	private OrderItems Item;

	
	
	public OrderItems getItem() {
		return Item;
	}



	public void setItem(OrderItems item) {
		Item = item;
	}



	public class OrderItems implements Serializable{
		
		public String PayStatus;
		public String PayStatusDesc;
		public String OrderCode;
		 
	
	}

}
