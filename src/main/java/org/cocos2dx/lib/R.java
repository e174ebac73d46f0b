package org.cocos2dx.lib;

public final class R {

    public static final class string {
        public static final int done = 2130968580;
        public static final int go = 2130968581;
        public static final int next = 2130968583;
        public static final int search = 2130968584;
        public static final int send = 2130968585;

        private string() {
        }
    }

    private R() {
    }
}
