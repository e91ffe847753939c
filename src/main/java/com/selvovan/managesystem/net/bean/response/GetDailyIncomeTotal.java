/*
 * Response with one public Income that holds a double maximum and two lists of time-span and
 * amount points, for today and for yesterday.
 */
package com.selvovan.managesystem.net.bean.response;

import java.util.ArrayList;
import java.util.List;

public class GetDailyIncomeTotal extends BaseNetBean{

    public Income Item;

    public class Income {

        public double MaxValue;
        public List<IncomeTimeAmount> Today;
        public List<IncomeTimeAmount> Yesterday;

        /**
         * The lists start empty, not null, so a new Income can be iterated at once; Item itself is
         * not created here.
         */
        public Income() {
            Today = new ArrayList<>();
            Yesterday = new ArrayList<>();
        }

        public class IncomeTimeAmount {

            public String TimeSpan;
            public double Amount;
        }
    }
}
