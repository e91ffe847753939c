/*
 * Holds a keyword and paging values behind private fields with plain getters and setters; unlike
 * the other list beans, Page and PageSize are strings and the class is not Serializable.
 */
package com.selvovan.managesystem.net.bean.request;

public class ComsumeListSendData
{
	private String KeyWord;
	private String Page;
	private String PageSize;

	public String getKeyWord()
	{
		return KeyWord;
	}

	public String getPage()
	{
		return Page;
	}

	public String getPageSize()
	{
		return PageSize;
	}

	public void setKeyWord(String keyWord)
	{
		KeyWord = keyWord;
	}

	public void setPage(String page)
	{
		Page = page;
	}

	public void setPageSize(String pageSize)
	{
		PageSize = pageSize;
	}
}
