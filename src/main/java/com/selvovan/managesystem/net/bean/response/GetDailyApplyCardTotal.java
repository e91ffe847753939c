/*
 * Response with one public ApplyCard that holds a long maximum and two lists of time-span and
 * member-count points, one list per day.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class GetDailyApplyCardTotal extends BaseNetBean{

    public ApplyCard Item;

    public class ApplyCard {

        public long MaxValue;
        public List<DailyApplyTimeCard> Today;
        public List<DailyApplyTimeCard> Yesterday;

        /**
         * Both lists start empty rather than null, so size() works at once on a freshly built
         * ApplyCard.
         */
        public ApplyCard() {
            Today = new ArrayList<>();
            Yesterday = new ArrayList<>();
        }

        public class DailyApplyTimeCard {

            public String TimeSpan;
            public double MemberCount;
        }
    }
}
