/*
 * Carries a single integer percentage in Item.Percent; it reads 0 when never set.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class GetPercentBean extends BaseNetBean {

	@SuppressWarnings("unused")
	public PercentItem Item;

	public class PercentItem implements Serializable {
		public int Percent; // 百分比

	}
}
