/*
 * Carries system notices in Item alongside a Count string; each notice has an id, time, operator
 * type, content and type name. Count and the list size are separate values, and nothing here keeps
 * them equal.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class GetSystemNoticListBean extends BaseNetBean{
	/**
	 * Count is a string, so callers must parse it before numeric use; IntegralSettingListBean
	 * keeps its count as a long.
	 */
	private String Count;
	private List<SystemNoticItem> Item;
	public String getCount() {
		return Count;
	}
	public void setCount(String count) {
		Count = count;
	}
	public List<SystemNoticItem> getItem() {
		return Item;
	}
	public void setItem(List<SystemNoticItem> item) {
		Item = item;
	}
	public class SystemNoticItem implements Serializable
	{
	private String ID;
	private String Time;
	private String OperaterType;
	private String Content;
	private String TypeName;
	
	public String getID() {
		return ID;
	}
	public void setID(String id) {
		this.ID = id;
	}
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		this.Time = time;
	}
	public String getOperaterType() {
		return OperaterType;
	}
	public void setOperaterType(String operaterType) {
		this.OperaterType = operaterType;
	}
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
