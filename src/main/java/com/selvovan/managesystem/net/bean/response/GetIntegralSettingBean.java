/*
 * Response carrying one integral setting item and a count beside the inherited result code and
 * description. The item holds an id, a gift type number, a gift name, points as long and cash back
 * as double.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;

public class GetIntegralSettingBean extends BaseNetBean{

    private IntegralItem Item;
    /**
     * Kept apart from Item, which is a single object rather than a list, so nothing here ties the
     * two together.
     */
    private long Count;

    public IntegralItem getItem() {
        return Item;
    }

    public void setItem(IntegralItem Item) {
        this.Item = Item;
    }

    public long getCount() {
        return Count;
    }

    public void setCount(long Count) {
        this.Count = Count;
    }

    public class IntegralItem implements Serializable{

        private String Id;
        private int GiftType;
        private String GiftName;
        /**
         * Held as long here, while UpdateIntegralSettingBean sends PointsDeducted as int. So a
         * value above 2147483647 fits this field but not that one.
         */
        private long PointsDeducted;
        /**
         * A double, so an amount such as 0.1 is held as the nearest binary value rather than
         * exactly.
         */
        private double CashBack;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getGiftType() {
            return GiftType;
        }

        public void setGiftType(int GiftType) {
            this.GiftType = GiftType;
        }

        public String getGiftName() {
            return GiftName;
        }

        public void setGiftName(String GiftName) {
            this.GiftName = GiftName;
        }

        public long getPointsDeducted() {
            return PointsDeducted;
        }

        public void setPointsDeducted(long PointsDeducted) {
            this.PointsDeducted = PointsDeducted;
        }

        public double getCashBack() {
            return CashBack;
        }

        public void setCashBack(double CashBack) {
            this.CashBack = CashBack;
        }
    }
}
