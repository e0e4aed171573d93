package com.qualara.pay.api;

public abstract class PayFactory {
    public static final Companion Companion = new Companion();
    private static Object target;

    public abstract IPay createPay();

    public static Object getPayConfig() {
        return target;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Object getConfig() {
            return PayFactory.target;
        }

        public final void setConfig(Object target) {
            PayFactory.target = target;
        }

        public final PayFactory setTarget(PayFactory payFactory) {
            return payFactory;
        }
    }
}
