/*
 * Response listing id and name pairs as text after the inherited result code and description; the
 * list stays null until setItem is called.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class GetCertificateTypeBean extends BaseNetBean{

    private List<IdItem> Item;

    public List<IdItem> getItem() {
        return Item;
    }

    public void setItem(List<IdItem> Item) {
        this.Item = Item;
    }

    /**
     * A non-static inner class, so instances need an enclosing GetCertificateTypeBean; Id and Name
     * start null.
     */
    public class IdItem implements Serializable{
        private String Id;
        private String Name;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
