/*
 * Wraps a TalkBean payload in an IM Message built from a uid. toBuild fills the payload from JSON
 * text, and getOptions encodes it back through TalkBean.toJson.
 */
package com.telbenia.telbenia.service.room.bean;

import com.telbenia.telbenia.service.im.bean.Message;
import com.dalsarel.http.internal.Convert;
import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

@DontProguardClass
public class TalkMessage extends Message implements Serializable {


    private TalkBean data;


    public void setData(TalkBean data) {
        this.data = data;
    }

    public TalkMessage(long uid) {
        super(uid);
    }

    public TalkBean getData() {
        return data;
    }

    /**
     * Any parse failure is swallowed and leaves data null, replacing any earlier payload.
     */
    public void toBuild(String data1) {
        try {
            data = Convert.fromJson(data1, TalkBean.class);
        } catch (Exception e) {
            data = null;
        }
    }

    /**
     * Needs data to be non-null. The bytes use the platform default charset.
     */
    public byte[] getOptions() {
        return data.toJson().getBytes();
    }

}
