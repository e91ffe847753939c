/*
 * Carries a list of field name and sort entries; the list starts empty rather than null, so
 * callers can add to it directly.
 */
package com.selvovan.managesystem.net.bean.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UpdateMemberFieldBean implements Serializable {

    /**
     * A field may be named List because Java keeps field names and type names apart.
     */
    public List<MemberField> List = new ArrayList<>();

    public class MemberField {
        public String FieldName;
        public int Sort;
    }
}
