/*
 * Carries one member's full record under Item as a MemberInfoItem in which every field is a
 * String, including dates, amounts, gender, category id and six generic FieldName slots. Nothing
 * is parsed or checked here: each setter stores the reference it is given and each getter returns
 * it. A caller that needs a date or a number must convert the text itself and handle null or
 * malformed values. The accessor methods appear in name order, not in the order the fields are
 * declared.
 */
package com.selvovan.managesystem.net.bean.response;

public class MemberInfoBean extends BaseNetBean {
    /**
     * Null until setItem runs, so a call such as getItem().getMemberName() throws
     * NullPointerException unless the item is checked first.
     */
    private MemberInfoItem Item;

    public MemberInfoItem getItem() {
        return Item;
    }

    public void setItem(MemberInfoItem item) {
        Item = item;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to the MemberInfoBean it was
     * created from.
     */
    public class MemberInfoItem implements java.io.Serializable {
        /**
         * Spelled IdNumbeType here and in its getter and setter. Any code that refers to this
         * field must use that exact spelling.
         */
        private java.lang.String IdNumbeType;
        private java.lang.String MemberWorkUnit;
        private java.lang.String MemberCardbar;
        /**
         * An amount held as text. Turning it into a number is left to the caller; for example, new
         * BigDecimal throws NumberFormatException on non-numeric text.
         */
        private java.lang.String GiveAmount;
        /**
         * FieldName1 to FieldName6 are declared out of order (3, 2, 1, 6, 5, 4). This class gives
         * them no meaning beyond storing text.
         */
        private java.lang.String FieldName3;
        private java.lang.String FieldName2;
        private java.lang.String FieldName1;
        /**
         * The start and end dates are plain strings. String.compareTo orders them by characters,
         * so two dates only sort in date order if both use the same fixed-width layout.
         */
        private java.lang.String MemberCarEndDate;
        private java.lang.String MemberName;
        private java.lang.String MemberEmail;
        private java.lang.String Phone;
        private java.lang.String MemberGender;
        private java.lang.String FieldName6;
        private java.lang.String FieldName5;
        private java.lang.String MemberAddress;
        private java.lang.String FieldName4;
        private java.lang.String MemberCarStartDate;
        private java.lang.String MemberRemark;
        private java.lang.String MemberCard;
        private java.lang.String MemberBankDeposit;
        private java.lang.String MemberIdNumber;
        private java.lang.String MemberBirthday;
        private java.lang.String IdNumberName;
        private java.lang.String MemberCategoryName;
        private java.lang.String RecCardNumber;
        /**
         * Upper-case ID, whereas the list beans use Id. getID and setID follow this field, and
         * there is no getId here.
         */
        private java.lang.String ID;
        /**
         * The category appears both as this id and as MemberCategoryName. Nothing in this class
         * keeps the two in step.
         */
        private java.lang.String MemberCategoryId;

        /**
         * Returns the stored reference unchanged, or null when the slot was never set. Every
         * getter below behaves the same way.
         */
        public java.lang.String getFieldName1() {
            return FieldName1;
        }

        public java.lang.String getFieldName2() {
            return FieldName2;
        }

        public java.lang.String getFieldName3() {
            return FieldName3;
        }

        public java.lang.String getFieldName4() {
            return FieldName4;
        }

        public java.lang.String getFieldName5() {
            return FieldName5;
        }

        public java.lang.String getFieldName6() {
            return FieldName6;
        }

        public java.lang.String getGiveAmount() {
            return GiveAmount;
        }

        public java.lang.String getID() {
            return ID;
        }

        public java.lang.String getIdNumbeType() {
            return IdNumbeType;
        }

        public java.lang.String getIdNumberName() {
            return IdNumberName;
        }

        public java.lang.String getMemberAddress() {
            return MemberAddress;
        }

        public java.lang.String getMemberBankDeposit() {
            return MemberBankDeposit;
        }

        public java.lang.String getMemberBirthday() {
            return MemberBirthday;
        }

        public java.lang.String getMemberCarEndDate() {
            return MemberCarEndDate;
        }

        public java.lang.String getMemberCarStartDate() {
            return MemberCarStartDate;
        }

        public java.lang.String getMemberCard() {
            return MemberCard;
        }

        public java.lang.String getMemberCardbar() {
            return MemberCardbar;
        }

        public java.lang.String getMemberCategoryId() {
            return MemberCategoryId;
        }

        public java.lang.String getMemberCategoryName() {
            return MemberCategoryName;
        }

        public java.lang.String getMemberEmail() {
            return MemberEmail;
        }

        public java.lang.String getMemberGender() {
            return MemberGender;
        }

        public java.lang.String getMemberIdNumber() {
            return MemberIdNumber;
        }

        public java.lang.String getMemberName() {
            return MemberName;
        }

        public java.lang.String getMemberRemark() {
            return MemberRemark;
        }

        public java.lang.String getMemberWorkUnit() {
            return MemberWorkUnit;
        }

        public java.lang.String getPhone() {
            return Phone;
        }

        public java.lang.String getRecCardNumber() {
            return RecCardNumber;
        }

        /**
         * Stores the argument as given, without trimming or validation, so null or empty text is
         * kept. Every setter below does the same.
         */
        public void setFieldName1(java.lang.String fieldName1) {
            FieldName1 = fieldName1;
        }

        public void setFieldName2(java.lang.String fieldName2) {
            FieldName2 = fieldName2;
        }

        public void setFieldName3(java.lang.String fieldName3) {
            FieldName3 = fieldName3;
        }

        public void setFieldName4(java.lang.String fieldName4) {
            FieldName4 = fieldName4;
        }

        public void setFieldName5(java.lang.String fieldName5) {
            FieldName5 = fieldName5;
        }

        public void setFieldName6(java.lang.String fieldName6) {
            FieldName6 = fieldName6;
        }

        public void setGiveAmount(java.lang.String giveAmount) {
            GiveAmount = giveAmount;
        }

        public void setID(java.lang.String id) {
            ID = id;
        }

        /**
         * Keeps the IdNumbeType spelling of its field, so callers must use setIdNumbeType.
         */
        public void setIdNumbeType(java.lang.String idNumbeType) {
            IdNumbeType = idNumbeType;
        }

        public void setIdNumberName(java.lang.String idNumberName) {
            IdNumberName = idNumberName;
        }

        public void setMemberAddress(java.lang.String memberAddress) {
            MemberAddress = memberAddress;
        }

        public void setMemberBankDeposit(java.lang.String memberBankDeposit) {
            MemberBankDeposit = memberBankDeposit;
        }

        public void setMemberBirthday(java.lang.String memberBirthday) {
            MemberBirthday = memberBirthday;
        }

        public void setMemberCarEndDate(java.lang.String memberCarEndDate) {
            MemberCarEndDate = memberCarEndDate;
        }

        public void setMemberCarStartDate(java.lang.String memberCarStartDate) {
            MemberCarStartDate = memberCarStartDate;
        }

        public void setMemberCard(java.lang.String memberCard) {
            MemberCard = memberCard;
        }

        public void setMemberCardbar(java.lang.String memberCardbar) {
            MemberCardbar = memberCardbar;
        }

        public void setMemberCategoryId(java.lang.String memberCategoryId) {
            MemberCategoryId = memberCategoryId;
        }

        public void setMemberCategoryName(java.lang.String memberCategoryName) {
            MemberCategoryName = memberCategoryName;
        }

        public void setMemberEmail(java.lang.String memberEmail) {
            MemberEmail = memberEmail;
        }

        public void setMemberGender(java.lang.String memberGender) {
            MemberGender = memberGender;
        }

        public void setMemberIdNumber(java.lang.String memberIdNumber) {
            MemberIdNumber = memberIdNumber;
        }

        public void setMemberName(java.lang.String memberName) {
            MemberName = memberName;
        }

        public void setMemberRemark(java.lang.String memberRemark) {
            MemberRemark = memberRemark;
        }

        public void setMemberWorkUnit(java.lang.String memberWorkUnit) {
            MemberWorkUnit = memberWorkUnit;
        }

        public void setPhone(java.lang.String phone) {
            Phone = phone;
        }

        public void setRecCardNumber(java.lang.String recCardNumber) {
            RecCardNumber = recCardNumber;
        }
    }
}
