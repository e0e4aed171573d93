/*
 * Holds per-room lists of admins, selectable image options and room images, each backed by a
 * CopyOnWriteArrayList so an iterator walks a snapshot while other threads add or remove. Admins
 * are matched by id only, and addAdmin does no duplicate check, so callers test containsAdmin
 * first. The setters replace a list's contents in place and the getters return the live lists, so
 * holders of a returned list see later changes.
 */
package com.telbenia.telbenia.service.room.control;

import app.room.RoomMessages3;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomMemberCache {
    private CopyOnWriteArrayList<RoomMessages3.PlayerInfo3> admins = new CopyOnWriteArrayList<>();
    private List<RoomMessages3.ImageInfo> imageOptions = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<RoomMessages3.ImageInfo> roomImages = new CopyOnWriteArrayList<>();

    public List<RoomMessages3.ImageInfo> getImageOptions() {
        return this.imageOptions;
    }

    public List<RoomMessages3.ImageInfo> getRoomImages() {
        return this.roomImages;
    }

    public boolean containsAdmin(RoomMessages3.PlayerInfo3 playerInfo3) {
        Iterator<RoomMessages3.PlayerInfo3> iterator = this.admins.iterator();
        while (true) {
            if (iterator.hasNext()) {
                // Compares ids only, so a different PlayerInfo3 object with the same id counts as
                // present.
                if (iterator.next().id == playerInfo3.id) {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    public void addAdmin(RoomMessages3.PlayerInfo3 playerInfo3) {
        this.admins.add(playerInfo3);
    }

    public void removeAdmin(long playerId) {
        int i = 0;
        while (i < this.admins.size()) {
            // Stops at the first match, so if the same id was added twice, one entry stays.
            if (this.admins.get(i).id == playerId) {
                this.admins.remove(i);
                return;
            }
            i++;
        }
    }

    // Appends a placeholder entry with image id 0 when the list is not empty
    public void setRoomImages(RoomMessages3.ImageInfo[] imageInfoArr) {
        this.roomImages.clear();
        if (imageInfoArr != null) {
            for (RoomMessages3.ImageInfo imageInfo : imageInfoArr) {
                this.roomImages.add(imageInfo);
            }
            // An empty array adds no placeholder and a null array leaves the list empty; for
            // example, two images give three entries, the last with imageId 0.
            if (imageInfoArr.length > 0) {
                RoomMessages3.ImageInfo imageInfo2 = new RoomMessages3.ImageInfo();
                imageInfo2.imageId = 0L;
                this.roomImages.add(imageInfo2);
            }
        }
    }

    public void setImageOptions(RoomMessages3.ImageInfo[] imageInfoArr) {
        this.imageOptions.clear();
        if (imageInfoArr != null) {
            for (RoomMessages3.ImageInfo imageInfo : imageInfoArr) {
                this.imageOptions.add(imageInfo);
            }
        }
    }
}
