package com.telbenia.telbenia.service.im;

public final class ImCodes {
    public static final ImCodes.ImCodeChecker checker = new ImCodes.ImCodeChecker();

    public static final class ImCodeChecker {
        private ImCodeChecker() {
        }

        /**
         * Codes 13 through 19 give true; any other code gives false. The true cases fall through
         * to the shared return.
         */
        public final boolean isCodeInRange(int code) {
            boolean inRange = false;
            switch(code) {
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    inRange = true;
                default:
                    return inRange;
            }
        }
    }

    /**
     * Custom message types (the element's desc) that reach the chat as new messages: the ones the
     * chat draws (invite 1, greet 5, community 7, 8, 10, follow greet 9, orders 13 through 19).
     * Typing and end-of-input marks and the clear marker (6) stay out.
     */
    public static final class CustomMsgFilter {
        private CustomMsgFilter() {
        }

        public static boolean isAllowed(int type) {
            switch (type) {
                case 1:
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                    return true;
                default:
                    return checker.isCodeInRange(type);
            }
        }
    }
}
