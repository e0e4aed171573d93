/*
 * Event carrier types: an empty marker class, and a holder that wraps one TalkMessage without
 * exposing a getter.
 */
package com.telbenia.telbenia.service.gift;

import com.telbenia.telbenia.service.room.bean.TalkMessage;

public class GiftMessageHolder {
    public static class GiftEventPlaceholder {
    }

    public static class TalkMessageHolder {
        private TalkMessage talkMessage;

        public TalkMessageHolder(TalkMessage talkMessage) {
            this.talkMessage = talkMessage;
        }
    }
}
