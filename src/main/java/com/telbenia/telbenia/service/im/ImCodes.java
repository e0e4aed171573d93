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
}
