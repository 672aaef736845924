package com.rallara.common;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 2131099681;

        public static final int black_2a2b2f = 2131099682;

        public static final int purple_200 = 2131099885;

        public static final int purple_500 = 2131099886;

        public static final int purple_700 = 2131099887;

        public static final int teal_200 = 2131099902;

        public static final int teal_700 = 2131099903;

        public static final int white = 2131099926;
    }
}
