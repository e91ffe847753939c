/*
 * Holds the login result: a result code and description plus an Items payload with the admin flag,
 * a token and three integer settings. It declares its own ResultCode and ResultDesc instead of
 * extending BaseNetBean.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class LoginBean implements Serializable {

	private String ResultCode;
	private String ResultDesc;
	private Items Item;

	public String getResultCode() {
		return ResultCode;
	}

	public void setResultCode(String resultCode) {
		ResultCode = resultCode;
	}

	public String getResultDesc() {
		return ResultDesc;
	}

	public void setResultDesc(String resultDesc) {
		ResultDesc = resultDesc;
	}

	public Items getItem() {
		return Item;
	}

	public void setItem(Items item) {
		Item = item;
	}

	/**
	 * Items is a non-static inner class; since LoginBean is Serializable, serializing Items also
	 * writes the enclosing LoginBean.
	 */
	public class Items implements Serializable {
		/**
		 * IsAdmin, RequestStep, PageStopTime and FirstRequest are primitives, so absent values
		 * read false or 0 rather than null.
		 */
		private boolean IsAdmin;
		private String Token;
		private int RequestStep;
		private int PageStopTime;
		private int FirstRequest;

		public boolean isIsAdmin() {
			return IsAdmin;
		}

		public void setIsAdmin(boolean isAdmin) {
			IsAdmin = isAdmin;
		}

		public String getToken() {
			return Token;
		}

		public void setToken(String token) {
			Token = token;
		}

		public int getRequestStep() {
			return RequestStep;
		}

		public void setRequestStep(int requestStep) {
			RequestStep = requestStep;
		}

		public int getPageStopTime() {
			return PageStopTime;
		}

		public void setPageStopTime(int pageStopTime) {
			PageStopTime = pageStopTime;
		}

		public int getFirstRequest() {
			return FirstRequest;
		}

		public void setFirstRequest(int firstRequest) {
			FirstRequest = firstRequest;
		}

	}

}
