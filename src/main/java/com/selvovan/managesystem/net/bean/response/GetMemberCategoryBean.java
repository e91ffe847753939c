/*
 * Response listing member categories after the inherited result code and description. Each item
 * carries an id, a code and a name, two integral values and two amounts as text, and an integral
 * percent as BigDecimal. The accessors are plain reads and writes with no checks.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GetMemberCategoryBean extends BaseNetBean{

    /**
     * Stays null until setItem is called.
     */
    private List<MemberCategoryItem> Item;

    public List<MemberCategoryItem> getItem() {
        return Item;
    }

    public void setItem(List<MemberCategoryItem> Item) {
        this.Item = Item;
    }

    /**
     * A non-static inner class, so instances need an enclosing GetMemberCategoryBean.
     */
    public class MemberCategoryItem implements Serializable{

        private String ID;
        private String Code;
        private String Name;
        /**
         * Integral and IntegralAmount are public and also have accessors, so they can be changed
         * without going through the setter; the other fields are private.
         */
        public String Integral;
        private String RequireIntegral;
        /**
         * The only numeric field in the item. Compare it with compareTo, since BigDecimal equals
         * also checks scale: 0.5 and 0.50 are not equal by equals, but compareTo gives 0.
         */
        private BigDecimal IntegralPercent;
        public String IntegralAmount;
        private String RequireAmount;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIntegral() {
            return Integral;
        }

        /**
         * Without this, the assignment goes to the capitalised field, because the lowercase
         * parameter is a different name in case-sensitive Java.
         */
        public void setIntegral(String integral) {
            Integral = integral;
        }

        public String getRequireIntegral() {
            return RequireIntegral;
        }

        public void setRequireIntegral(String requireIntegral) {
            RequireIntegral = requireIntegral;
        }

        public BigDecimal getIntegralPercent() {
            return IntegralPercent;
        }

        public void setIntegralPercent(BigDecimal integralPercent) {
            IntegralPercent = integralPercent;
        }

        public String getIntegralAmount() {
            return IntegralAmount;
        }

        public void setIntegralAmount(String integralAmount) {
            IntegralAmount = integralAmount;
        }

        public String getRequireAmount() {
            return RequireAmount;
        }

        public void setRequireAmount(String requireAmount) {
            RequireAmount = requireAmount;
        }
    }
}
