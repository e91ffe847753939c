/*
 * Response with a public list of field name and sort pairs; the list is null until it is assigned.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.List;

public class GetMemberField extends BaseNetBean{

    public List<Field> Item;

    public class Field {
        public String FieldName;
        public int Sort;
    }
}
