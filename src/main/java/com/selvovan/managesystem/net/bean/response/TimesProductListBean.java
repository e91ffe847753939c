/*
 * Response bean for a paged list of count-based products: Count holds the total number of products
 * on the server and Item the entries of the current page. Each entry carries a code, name and
 * category name plus the TatolTimes and UseTimes counters, read and written through getters and
 * setters.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 计次商品列表请求返回
 */
public class TimesProductListBean extends BaseNetBean {

	/**
	 * Serializable because the add-times-goods screens put selected entries into Intent extras,
	 * both as an ArrayList and as HashMap values.
	 */
	public class TimesProductListItem implements Serializable {
		private String ProductCode ;
		private String ProductName ;
		private int TatolTimes ;
		private int UseTimes ;
		public int cosumeTimes;
		private String ProductCategoryName ;
		
		public String getProductCategoryName() {
			return ProductCategoryName;
		}
		public void setProductCategoryName(String productCategoryName) {
			ProductCategoryName = productCategoryName;
		}
		public String getProductCode() {
			return ProductCode;
		}
		public void setProductCode(String productCode) {
			ProductCode = productCode;
		}
		public String getProductName() {
			return ProductName;
		}
		public void setProductName(String productName) {
			ProductName = productName;
		}
		public int getTatolTimes() {
			return TatolTimes;
		}
		public void setTatolTimes(int tatolTimes) {
			TatolTimes = tatolTimes;
		}
		public int getUseTimes() {
			return UseTimes;
		}
		public void setUseTimes(int useTimes) {
			UseTimes = useTimes;
		}
	}

	private long Count ;//商品总个数
	private List<TimesProductListItem> Item ;

	public long getCount() {
		return Count;
	}

	public void setCount(long count) {
		Count = count;
	}

	public List<TimesProductListItem> getItem() {
		return Item;
	}

	public void setItem(List<TimesProductListItem> item) {
		Item = item;
	}
}
