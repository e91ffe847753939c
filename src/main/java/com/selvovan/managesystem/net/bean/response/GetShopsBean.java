/*
 * Carries a list of stores in Item, each giving a store number and a store name through accessors.
 * Item is null until set, so callers should check before iterating.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class GetShopsBean extends BaseNetBean {

	private List<Items> Item;

	public List<Items> getItem() {
		return Item;
	}

	public void setItem(List<Items> item) {
		Item = item;
	}

	public class Items implements Serializable {

		private String StoreNo;
		private String StoreName;
		public String getStoreNo() {
			return StoreNo;
		}
		public void setStoreNo(String storeNo) {
			StoreNo = storeNo;
		}
		public String getStoreName() {
			return StoreName;
		}
		public void setStoreName(String storeName) {
			StoreName = storeName;
		}
		
		
	}

}
