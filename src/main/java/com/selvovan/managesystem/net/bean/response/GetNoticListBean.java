/*
 * Carries a list of notices in Item, each holding content and a type name. Item stays null until
 * set, so callers should check before iterating.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class GetNoticListBean extends BaseNetBean {
	
	@SuppressWarnings("unused")
	private List<NoticItem> Item;

	public List<NoticItem> getItem() {
		return Item;
	}

	public void setItem(List<NoticItem> item) {
		Item = item;
	}
	/**
	 * Non-static inner class; each NoticItem is bound to an enclosing bean instance.
	 */
	public class NoticItem implements Serializable{
		
		private String Content;//消息内容
		private String TypeName;//消息类型名
		public String getContent() {
			return Content;
		}
		public void setContent(String content) {
			this.Content = content;
		}
		public String getTypeName() {
			return TypeName;
		}
		public void setTypeName(String typeName) {
			this.TypeName = typeName;
		}
		
		
	}

}
