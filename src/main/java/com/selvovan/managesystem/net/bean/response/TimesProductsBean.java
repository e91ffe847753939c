/*
 * Response bean listing count-based products, each with only a ProductCode and a ProductName.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.List;

/**
 * 计次商品列表
 */
public class TimesProductsBean extends BaseNetBean {
	public List<Item> Item ;
	
	public class Item {
		public String ProductCode;
		public String ProductName;
	}
}
