/*
 * Holds a member's service period as StartTime and EndTime strings inside an Item nested in the
 * response.
 */
package com.selvovan.managesystem.net.bean.response;

/**
 * 获取会员服务时间的响应bean
 *
 */

public class GetMemberTime extends BaseNetBean {
    @SuppressWarnings("unused")
	public MemberTimeItem Item;
    public class MemberTimeItem {
        @SuppressWarnings("unused")
		public String StartTime;
        @SuppressWarnings("unused")
		public String EndTime;
    }
}
