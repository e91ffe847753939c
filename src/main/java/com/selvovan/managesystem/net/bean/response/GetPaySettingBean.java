/*
 * Holds one payment method's configuration together with its own result code and description. Like
 * LoginBean, it does not extend BaseNetBean, so it declares ResultCode and ResultDesc itself and
 * implements Serializable directly. The nested PayItem carries app credentials, partner details,
 * gateway and signing key as plain strings.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class GetPaySettingBean implements Serializable {

	private String ResultCode;
	private String ResultDesc;
	private PayItem Item;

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
	public PayItem getItem() {
		return Item;
	}

	public void setItem(PayItem item) {
		Item = item;
	}


	/**
	 * PayItem is a non-static inner class; since the enclosing bean is Serializable, serializing a
	 * PayItem also writes its enclosing bean.
	 */
	public class PayItem implements Serializable {
		
		private String AppId;
		private String AppSecret;		
		private String Email;
		/**
		 * PayId is a string here while GetPaymentBean stores PayId as an int, so matching the two
		 * needs a conversion.
		 */
		private String PayId;
		private String PayName;
		private String PartnerId;
		private String PartnerKey;
		private String Gateway;
		private String PaySignKey;
		
		
		public String getAppId() {
			return AppId;
		}
		public void setAppId(String appId) {
			AppId = appId;
		}
		public String getAppSecret() {
			return AppSecret;
		}
		public void setAppSecret(String appSecret) {
			AppSecret = appSecret;
		}
		public String getEmail() {
			return Email;
		}
		public void setEmail(String email) {
			Email = email;
		}
		public String getPayId() {
			return PayId;
		}
		public void setPayId(String payId) {
			PayId = payId;
		}
		public String getPayName() {
			return PayName;
		}
		public void setPayName(String payName) {
			PayName = payName;
		}
		public String getPartnerId() {
			return PartnerId;
		}
		public void setPartnerId(String partnerId) {
			PartnerId = partnerId;
		}
		public String getPartnerKey() {
			return PartnerKey;
		}
		public void setPartnerKey(String partnerKey) {
			PartnerKey = partnerKey;
		}
		public String getGateway() {
			return Gateway;
		}
		public void setGateway(String gateway) {
			Gateway = gateway;
		}
		public String getPaySignKey() {
			return PaySignKey;
		}
		public void setPaySignKey(String paySignKey) {
			PaySignKey = paySignKey;
		}
	
		
		
		
	}

}
