/*
 * Response bean whose Item list holds payment entries, each a PaymentId and a Payment string.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.List;

public class TimesPayBean extends BaseNetBean {
	
	public class TimesPayItem {
		public String PaymentId;
		public String Payment;
	}

	public List<TimesPayItem> Item ;
}
