/*
 * Holds a staff list response: a long count and a list of staff items, each with employee number,
 * ID, job and name as Strings. Unlike the report beans beside it, Item gets no initial list, so
 * getItem returns null until setItem runs.
 */
package com.selvovan.managesystem.net.bean.response;

import java.io.Serializable;
import java.util.List;

public class StaffListBean extends BaseNetBean {
    private long Count;
    private List<StaffListItem> Item;

    public long getCount() {
        return Count;
    }

    public List<StaffListItem> getItem() {
        return Item;
    }

    public void setCount(long count) {
        this.Count = count;
    }

    public void setItem(List<StaffListItem> item) {
        this.Item = item;
    }

    /**
     * Implements Serializable, but as a non-static inner class each instance holds a hidden
     * reference to its enclosing StaffListBean, which Java serialization also writes.
     */
    public class StaffListItem implements Serializable {

        private String EmployeeNumber;
        private String ID;
        private String Job;
        private String Name;

        public String getEmployeeNumber() {
            return EmployeeNumber;
        }

        public String getID() {
            return ID;
        }

        public String getJob() {
            return Job;
        }

        public String getName() {
            return Name;
        }

        public void setEmployeeNumber(String EmployeeNumber) {
            this.EmployeeNumber = EmployeeNumber;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setJob(String Job) {
            this.Job = Job;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

}
