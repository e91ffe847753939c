/*
 * Holds, as plain Strings, every value this card request carries: fees, two password entries, six
 * numbered extra fields, and the member's personal and card details. Each of the twenty-seven
 * fields starts null and is read and written only through its own getter and setter. The accessors
 * do no checks, conversion or trimming. Callers fill the fields they need and leave the rest null.
 */
package com.selvovan.managesystem.net.bean.request;

public class RunACardSendData {
    /**
     * The fee is kept as text, so whatever amount format the caller sets is passed on unchanged,
     * with no numeric parsing or rounding here.
     */
    private String CardFee;
    /**
     * Stored separately from Password, and nothing in this class compares the two, so any match
     * check has to happen outside this bean.
     */
    private String ConfirmPassword;

    /**
     * Six independent numbered slots with no link between them here; which value goes in which
     * slot is decided entirely by whoever fills the bean.
     */
    private String FieldName1;
    private String FieldName2;
    private String FieldName3;
    private String FieldName4;
    private String FieldName5;
    private String FieldName6;
    /**
     * Like CardFee, this amount is text and is not validated, so an empty string and null both
     * pass through exactly as given.
     */
    private String GiveAmount;
    /**
     * The field name is kept exactly as spelled; renaming it also renames its getter and setter
     * pair and the name seen through reflection.
     */
    private String IdNumbeType;
    private String MemberAddress;
    private String MemberBankDeposit;
    private String MemberBirthday;
    /**
     * Both car dates are plain Strings with no format or ordering enforced, so an end date earlier
     * than the start date is accepted here.
     */
    private String MemberCarEndDate;
    private String MemberCarStartDate;
    /**
     * MemberCard and MemberCardbar are separate values; setting one never changes the other.
     */
    private String MemberCard;
    private String MemberCardbar;
    private String MemberCategoryId;
    private String MemberEmail;
    private String MemberGender;
    /**
     * Set independently of IdNumbeType; nothing here checks that the number fits the chosen type.
     */
    private String MemberIdNumber;
    private String MemberName;
    private String MemberRemark;
    private String MemberWorkUnit;
    private String Password;
    private String Phone;
    private String RecCardNumber;

    /**
     * Getters return the stored reference unchanged, so an unset field reads as null.
     */
    public String getCardFee() {
        return CardFee;
    }

    public String getConfirmPassword() {
        return ConfirmPassword;
    }

    public String getFieldName1() {
        return FieldName1;
    }

    public String getFieldName2() {
        return FieldName2;
    }

    public String getFieldName3() {
        return FieldName3;
    }

    public String getFieldName4() {
        return FieldName4;
    }

    public String getFieldName5() {
        return FieldName5;
    }

    public String getFieldName6() {
        return FieldName6;
    }

    public String getGiveAmount() {
        return GiveAmount;
    }

    public String getIdNumbeType() {
        return IdNumbeType;
    }

    public String getMemberAddress() {
        return MemberAddress;
    }

    public String getMemberBankDeposit() {
        return MemberBankDeposit;
    }

    public String getMemberBirthday() {
        return MemberBirthday;
    }

    public String getMemberCarEndDate() {
        return MemberCarEndDate;
    }

    public String getMemberCarStartDate() {
        return MemberCarStartDate;
    }

    public String getMemberCard() {
        return MemberCard;
    }

    public String getMemberCardbar() {
        return MemberCardbar;
    }

    public String getMemberCategoryId() {
        return MemberCategoryId;
    }

    public String getMemberEmail() {
        return MemberEmail;
    }

    public String getMemberGender() {
        return MemberGender;
    }

    public String getMemberIdNumber() {
        return MemberIdNumber;
    }

    public String getMemberName() {
        return MemberName;
    }

    public String getMemberRemark() {
        return MemberRemark;
    }

    public String getMemberWorkUnit() {
        return MemberWorkUnit;
    }

    /**
     * Returned exactly as stored, with no masking or hashing in this class.
     */
    public String getPassword() {
        return Password;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * Stored as text with no length or digit check, the same as MemberCard.
     */
    public String getRecCardNumber() {
        return RecCardNumber;
    }

    /**
     * Setters assign the argument as given, so passing null clears a value set earlier.
     */
    public void setCardFee(String cardFee) {
        // No this prefix is needed because the parameter differs from the field only in the case
        // of its first letter, and Java names are case-sensitive.
        CardFee = cardFee;
    }

    public void setConfirmPassword(String confirmPassword) {
        ConfirmPassword = confirmPassword;
    }

    public void setFieldName1(String fieldName1) {
        FieldName1 = fieldName1;
    }

    public void setFieldName2(String fieldName2) {
        FieldName2 = fieldName2;
    }

    public void setFieldName3(String fieldName3) {
        FieldName3 = fieldName3;
    }

    public void setFieldName4(String fieldName4) {
        FieldName4 = fieldName4;
    }

    public void setFieldName5(String fieldName5) {
        FieldName5 = fieldName5;
    }

    public void setFieldName6(String fieldName6) {
        FieldName6 = fieldName6;
    }

    public void setGiveAmount(String giveAmount) {
        GiveAmount = giveAmount;
    }

    public void setIdNumbeType(String idNumbeType) {
        IdNumbeType = idNumbeType;
    }

    public void setMemberAddress(String memberAddress) {
        MemberAddress = memberAddress;
    }

    public void setMemberBankDeposit(String memberBankDeposit) {
        MemberBankDeposit = memberBankDeposit;
    }

    public void setMemberBirthday(String memberBirthday) {
        MemberBirthday = memberBirthday;
    }

    public void setMemberCarEndDate(String memberCarEndDate) {
        MemberCarEndDate = memberCarEndDate;
    }

    public void setMemberCarStartDate(String memberCarStartDate) {
        MemberCarStartDate = memberCarStartDate;
    }

    public void setMemberCard(String memberCard) {
        MemberCard = memberCard;
    }

    public void setMemberCardbar(String memberCardbar) {
        MemberCardbar = memberCardbar;
    }

    public void setMemberCategoryId(String memberCategoryId) {
        MemberCategoryId = memberCategoryId;
    }

    public void setMemberEmail(String memberEmail) {
        MemberEmail = memberEmail;
    }

    public void setMemberGender(String memberGender) {
        MemberGender = memberGender;
    }

    public void setMemberIdNumber(String memberIdNumber) {
        MemberIdNumber = memberIdNumber;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public void setMemberRemark(String memberRemark) {
        MemberRemark = memberRemark;
    }

    public void setMemberWorkUnit(String memberWorkUnit) {
        MemberWorkUnit = memberWorkUnit;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setRecCardNumber(String recCardNumber) {
        RecCardNumber = recCardNumber;
    }
}
