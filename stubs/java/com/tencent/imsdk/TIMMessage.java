// Stand-in for the Tencent IM SDK (native and cloud-bound): messages go through the replacement server.
package com.tencent.imsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/** One message: its elements, who sent it, when, and its state; kept in its conversation. */
public class TIMMessage {
    private static final AtomicLong LOCAL_IDS = new AtomicLong();
    final List<TIMElem> elems = new ArrayList<>();
    String sender = "";
    boolean self = true;
    long time = System.currentTimeMillis() / 1000;
    long seq;
    /** The id of a message not yet sent or received (no seq), its own as in the SDK. */
    private final long localId = -LOCAL_IDS.incrementAndGet();
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;
    private int customInt;
    private String customStr = "";

    /** Adds an element; 0 when it was added. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public long timestamp() {
        return time;
    }

    public boolean isSelf() {
        return self;
    }

    public String getSender() {
        return sender;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public long getMsgUniqueId() {
        return seq != 0 ? seq : localId;
    }

    public String getMsgId() {
        return String.valueOf(seq);
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int value) {
        customInt = value;
    }

    public String getCustomStr() {
        return customStr;
    }

    public void setCustomStr(String value) {
        customStr = value == null ? "" : value;
    }

    /** Deletes the message from its conversation. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return conversation != null && conversation.messages.remove(this);
    }

    /** The elements as the packet body; image and sound files go along as their bytes. */
    String encodeBody() throws java.io.IOException {
        JsonArray array = new JsonArray();
        for (TIMElem elem : elems) {
            JsonObject o = new JsonObject();
            o.addProperty("t", elem.getType().name());
            if (elem instanceof TIMTextElem) {
                o.addProperty("text", ((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                TIMCustomElem c = (TIMCustomElem) elem;
                o.addProperty("data", Base64.getEncoder().encodeToString(c.getData()));
                o.addProperty("desc", c.getDesc());
                o.addProperty("ext", c.getExt());
            } else if (elem instanceof TIMImageElem) {
                TIMImageElem image = (TIMImageElem) elem;
                byte[] bytes = TIMFiles.read(image.getPath());
                String uuid = UUID.randomUUID().toString();
                o.addProperty("uuid", uuid);
                o.addProperty("level", image.getLevel());
                o.addProperty("file", Base64.getEncoder().encodeToString(bytes));
                image.images.clear();
                // Both sizes carry the original bytes unscaled and no Large size is made, whereas
                // the SDK's image list after upload holds original, thumbnail and large versions.
                image.images.add(new TIMImage(TIMImageType.Original, uuid, bytes));
                image.images.add(new TIMImage(TIMImageType.Thumb, uuid + "_thumb", bytes));
            } else if (elem instanceof TIMSoundElem) {
                TIMSoundElem sound = (TIMSoundElem) elem;
                sound.uuid = UUID.randomUUID().toString();
                o.addProperty("uuid", sound.uuid);
                o.addProperty("duration", sound.getDuration());
                o.addProperty("file", Base64.getEncoder().encodeToString(TIMFiles.read(sound.getPath())));
            }
            // Any other element type, such as Face, is written with its type name alone, and
            // decode skips it, so the other side gets the message without that element, unlike the
            // SDK, which delivers it.
            array.add(o);
        }
        return array.toString();
    }

    /** A message read back from a packet; self when its sender is the logged-in user. */
    static TIMMessage decode(TIMPacket packet, String loginUser) {
        TIMMessage msg = new TIMMessage();
        msg.sender = packet.sender;
        msg.self = packet.sender.equals(loginUser);
        msg.time = packet.time;
        msg.seq = packet.seq;
        msg.status = TIMMessageStatus.SendSucc;
        for (com.google.gson.JsonElement e : new JsonParser().parse(packet.body).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            String t = o.get("t").getAsString();
            if ("Text".equals(t)) {
                TIMTextElem text = new TIMTextElem();
                text.setText(o.get("text").getAsString());
                msg.elems.add(text);
            } else if ("Custom".equals(t)) {
                TIMCustomElem c = new TIMCustomElem();
                c.setData(Base64.getDecoder().decode(o.get("data").getAsString()));
                c.setDesc(o.get("desc").getAsString());
                c.setExt(o.get("ext").getAsString());
                msg.elems.add(c);
            } else if ("Image".equals(t)) {
                TIMImageElem image = new TIMImageElem();
                byte[] bytes = Base64.getDecoder().decode(o.get("file").getAsString());
                String uuid = o.get("uuid").getAsString();
                image.setLevel(o.get("level").getAsInt());
                image.images.add(new TIMImage(TIMImageType.Original, uuid, bytes));
                image.images.add(new TIMImage(TIMImageType.Thumb, uuid + "_thumb", bytes));
                msg.elems.add(image);
            } else if ("Sound".equals(t)) {
                TIMSoundElem sound = new TIMSoundElem();
                sound.uuid = o.get("uuid").getAsString();
                sound.setDuration(o.get("duration").getAsLong());
                byte[] bytes = Base64.getDecoder().decode(o.get("file").getAsString());
                sound.setPath(TIMFiles.fileFor(sound.uuid, bytes).getAbsolutePath());
                msg.elems.add(sound);
            }
        }
        return msg;
    }
}
