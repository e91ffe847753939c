/*
 * Holds a store list response built in three nested levels: the bean has an int count and one
 * StoreItem, the StoreItem has an IsAdd flag and a list of StoreInfo entries, and each StoreInfo
 * holds an id, contact, store name and store number as Strings. Because each inner class is
 * non-static, a StoreInfo belongs to a StoreItem, which in turn belongs to a StoreListBean.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class StoreListBean extends BaseNetBean {

    private int Count;
    /**
     * Null until setItem runs; reaching a store takes getItem().getStoreList().get(i), and either
     * of the first two steps can yield null.
     */
    private StoreItem Item;

    public int getCount() {
        return Count;
    }

    public StoreItem getItem() {
        return Item;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public void setItem(StoreItem Item) {
        this.Item = Item;
    }

    public class StoreItem implements Serializable {

        private boolean IsAdd;
        private List<StoreInfo> StoreList;

        public List<StoreInfo> getStoreList() {
            return StoreList;
        }

        /**
         * Named isIsAdd following the JavaBeans boolean getter pattern of "is" plus the property
         * name IsAdd; it reads false when never set.
         */
        public boolean isIsAdd() {
            return IsAdd;
        }

        public void setIsAdd(boolean IsAdd) {
            this.IsAdd = IsAdd;
        }

        public void setStoreList(List<StoreInfo> StoreList) {
            this.StoreList = StoreList;
        }

        public class StoreInfo implements Serializable {

            private String Id;
            private String StoreContact;
            private String StoreName;
            private String StoreNo;

            public String getId() {
                return Id;
            }

            public String getStoreContact() {
                return StoreContact;
            }

            public String getStoreName() {
                return StoreName;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public void setStoreContact(String StoreContact) {
                this.StoreContact = StoreContact;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

        }

    }

}
