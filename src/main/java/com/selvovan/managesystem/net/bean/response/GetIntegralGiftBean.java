/*
 * Response listing gifts, each as a gift id and a name in text, after the inherited result code
 * and description.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class GetIntegralGiftBean extends BaseNetBean{

    /**
     * Stays null until setItem is called; there is no empty-list default here.
     */
    private List<GiftInfo> Item;

    public List<GiftInfo> getItem() {
        return Item;
    }

    public void setItem(List<GiftInfo> Item) {
        this.Item = Item;
    }

    /**
     * A non-static inner class, so instances need an enclosing GetIntegralGiftBean; both fields
     * start null.
     */
    public class GiftInfo implements Serializable {

        private String GiftId;
        private String Name;

        public String getGiftId() {
            return GiftId;
        }

        public void setGiftId(String GiftId) {
            this.GiftId = GiftId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
