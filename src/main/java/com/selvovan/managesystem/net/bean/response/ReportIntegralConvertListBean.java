/*
 * Holds an integral conversion report response: a long count plus rows, each naming a gift and a
 * member and carrying an id and an Integral value. Every row field is a String, including Id and
 * Integral, so callers that need numbers must parse them and handle text that is not numeric.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class ReportIntegralConvertListBean extends BaseNetBean {

    private long Count;
    private List<IntegralConvertListBean> Item = new ArrayList<>();

    public long getCount() {
        return Count;
    }

    public List<IntegralConvertListBean> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<IntegralConvertListBean> item) {
        this.Item = item;
    }

    public class IntegralConvertListBean {

        private String GiftName;
        private String Id;
        /**
         * Integral is kept as text; a value like "150" must go through Integer.parseInt or similar
         * before any arithmetic, and that parse throws on empty or non-numeric text.
         */
        private String Integral;
        private String MemberName;

        public String getGiftName() {
            return GiftName;
        }

        public String getId() {
            return Id;
        }

        public String getIntegral() {
            return Integral;
        }

        public String getMemberName() {
            return MemberName;
        }

        public void setGiftName(String GiftName) {
            this.GiftName = GiftName;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIntegral(String Integral) {
            this.Integral = Integral;
        }

        public void setMemberName(String MemberName) {
            this.MemberName = MemberName;
        }
    }

}
