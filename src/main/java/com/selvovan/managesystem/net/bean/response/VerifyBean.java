/*
 * Serializable bean holding a ResultCode and ResultDesc pair; unlike the other response beans here
 * it does not extend BaseNetBean.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class VerifyBean implements Serializable {
	private String ResultCode ;
	private String ResultDesc ;
	public String getResultCode() {
		return ResultCode;
	}
	public String getResultDesc() {
		return ResultDesc;
	}
	public void setResultCode(String resultCode) {
		ResultCode = resultCode;
	}
	public void setResultDesc(String resultDesc) {
		ResultDesc = resultDesc;
	}
}
