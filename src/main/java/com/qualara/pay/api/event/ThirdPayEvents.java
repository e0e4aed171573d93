package com.qualara.pay.api.event;

import com.qualara.pay.api.bean.InvokePayResponse;

public class ThirdPayEvents {

    public static class ThirdPayEvent {
        private InvokePayResponse response;

        public ThirdPayEvent(InvokePayResponse invokePayResponse) {
            this.response = invokePayResponse;
        }

        public InvokePayResponse getResponse() {
            return this.response;
        }
    }
}
