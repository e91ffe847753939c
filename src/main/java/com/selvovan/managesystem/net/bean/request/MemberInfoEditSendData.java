/*
 * Carries every editable member field as a private String behind a plain getter and setter pair,
 * with no validation, conversion or defaults, so any field left unset stays null.
 */
package com.selvovan.managesystem.net.bean.request;

public class MemberInfoEditSendData
{
	private String ID;// 会员ID
	private String MemberCard;// 会员卡号
	private String MemberCardbar;// 卡识别码
	/**
	 * Nothing here checks that this value equals ConfirmPassword; both are stored exactly as set.
	 */
	private String Password;// 一级密码
	private String ConfirmPassword;// 确认一级密码
	private String MemberCategoryId;// 会员类别ID
	private String MemberIdNumber;// 会员身份证号码
	/**
	 * A free string, so its date format is whatever the caller sets.
	 */
	private String MemberBirthday;// 生日
	private String MemberGender;// 性别
	private String MemberAddress;// 地址
	/**
	 * Kept as a string beside MemberIdNumber; nothing here ties the number's format to this type.
	 */
	private String IdNumbeType;// 证件类型
	/**
	 * The six numbered fields are independent slots; none is derived from another or checked for
	 * content.
	 */
	private String FieldName1;// 自定义名称1
	private String FieldName2;// 自定义名称2
	private String FieldName3;// 自定义名称3
	private String FieldName4;// 自定义名称4
	private String FieldName5;// 自定义名称5
	private String FieldName6;// 自定义名称6
	private String MemberRemark;// 备注
	private String MemberName;// 会员姓名
	/**
	 * Stored as given, with no digit or length check.
	 */
	private String Phone;// 手机
	private String MemberEmail;// 会员Email
	/**
	 * Amounts stay strings, so a value like 12.50 passes through unparsed and unrounded; the same
	 * holds for GiveAmount.
	 */
	private String MemberBankDeposit;// 会员银行预存款存款
	private String GiveAmount;// 赠送金额
	/**
	 * A plain card number string; this class does no lookup or existence check on it.
	 */
	private String RecCardNumber;// 推荐会员
	private String MemberWorkUnit;// 会员单位
	/**
	 * Start and end dates are free strings; nothing here checks their format or that the end
	 * follows the start.
	 */
	private String MemberCarStartDate;// 车卡类开始时间
	private String MemberCarEndDate;// 车卡类结束时间

	/**
	 * Accessors are grouped and sorted by property name, not by field order; each getter returns
	 * the stored reference unchanged.
	 */
	public String getConfirmPassword()
	{
		return ConfirmPassword;
	}

	public String getFieldName1()
	{
		return FieldName1;
	}

	public String getFieldName2()
	{
		return FieldName2;
	}

	public String getFieldName3()
	{
		return FieldName3;
	}

	public String getFieldName4()
	{
		return FieldName4;
	}

	public String getFieldName5()
	{
		return FieldName5;
	}

	public String getFieldName6()
	{
		return FieldName6;
	}

	public String getGiveAmount()
	{
		return GiveAmount;
	}

	/**
	 * Because the name starts with two capitals, JavaBeans introspection keeps the property name
	 * as ID, the same as the field.
	 */
	public String getID()
	{
		return ID;
	}

	public String getIdNumbeType()
	{
		return IdNumbeType;
	}

	public String getMemberAddress()
	{
		return MemberAddress;
	}

	public String getMemberBankDeposit()
	{
		return MemberBankDeposit;
	}

	public String getMemberBirthday()
	{
		return MemberBirthday;
	}

	public String getMemberCarEndDate()
	{
		return MemberCarEndDate;
	}

	public String getMemberCarStartDate()
	{
		return MemberCarStartDate;
	}

	public String getMemberCard()
	{
		return MemberCard;
	}

	public String getMemberCardbar()
	{
		return MemberCardbar;
	}

	public String getMemberCategoryId()
	{
		return MemberCategoryId;
	}

	public String getMemberEmail()
	{
		return MemberEmail;
	}

	public String getMemberGender()
	{
		return MemberGender;
	}

	public String getMemberIdNumber()
	{
		return MemberIdNumber;
	}

	public String getMemberName()
	{
		return MemberName;
	}

	public String getMemberRemark()
	{
		return MemberRemark;
	}

	public String getMemberWorkUnit()
	{
		return MemberWorkUnit;
	}

	public String getPassword()
	{
		return Password;
	}

	public String getPhone()
	{
		return Phone;
	}

	public String getRecCardNumber()
	{
		return RecCardNumber;
	}

	/**
	 * Setters store the argument as given, null or empty included, with no trimming.
	 */
	public void setConfirmPassword(String confirmPassword)
	{
		ConfirmPassword = confirmPassword;
	}

	public void setFieldName1(String fieldName1)
	{
		FieldName1 = fieldName1;
	}

	public void setFieldName2(String fieldName2)
	{
		FieldName2 = fieldName2;
	}

	public void setFieldName3(String fieldName3)
	{
		FieldName3 = fieldName3;
	}

	public void setFieldName4(String fieldName4)
	{
		FieldName4 = fieldName4;
	}

	public void setFieldName5(String fieldName5)
	{
		FieldName5 = fieldName5;
	}

	public void setFieldName6(String fieldName6)
	{
		FieldName6 = fieldName6;
	}

	public void setGiveAmount(String giveAmount)
	{
		GiveAmount = giveAmount;
	}

	public void setID(String iD)
	{
		ID = iD;
	}

	public void setIdNumbeType(String idNumbeType)
	{
		IdNumbeType = idNumbeType;
	}

	public void setMemberAddress(String memberAddress)
	{
		MemberAddress = memberAddress;
	}

	public void setMemberBankDeposit(String memberBankDeposit)
	{
		MemberBankDeposit = memberBankDeposit;
	}

	public void setMemberBirthday(String memberBirthday)
	{
		MemberBirthday = memberBirthday;
	}

	public void setMemberCarEndDate(String memberCarEndDate)
	{
		MemberCarEndDate = memberCarEndDate;
	}

	public void setMemberCarStartDate(String memberCarStartDate)
	{
		MemberCarStartDate = memberCarStartDate;
	}

	public void setMemberCard(String memberCard)
	{
		MemberCard = memberCard;
	}

	public void setMemberCardbar(String memberCardbar)
	{
		MemberCardbar = memberCardbar;
	}

	public void setMemberCategoryId(String memberCategoryId)
	{
		MemberCategoryId = memberCategoryId;
	}

	public void setMemberEmail(String memberEmail)
	{
		MemberEmail = memberEmail;
	}

	public void setMemberGender(String memberGender)
	{
		MemberGender = memberGender;
	}

	public void setMemberIdNumber(String memberIdNumber)
	{
		MemberIdNumber = memberIdNumber;
	}

	public void setMemberName(String memberName)
	{
		MemberName = memberName;
	}

	public void setMemberRemark(String memberRemark)
	{
		MemberRemark = memberRemark;
	}

	public void setMemberWorkUnit(String memberWorkUnit)
	{
		MemberWorkUnit = memberWorkUnit;
	}

	/**
	 * Overwrites only Password; ConfirmPassword is changed only through its own setter.
	 */
	public void setPassword(String password)
	{
		Password = password;
	}

	public void setPhone(String phone)
	{
		Phone = phone;
	}

	public void setRecCardNumber(String recCardNumber)
	{
		RecCardNumber = recCardNumber;
	}

}
