/*
 * A process-wide singleton that keeps PlayerProfile lists per user id, plus a type-id list and a
 * type-keyed map reached through getters. addMessages appends to the current user's list; on null
 * or empty input it drops the per-user maps and the type-id list instead. ensureInitialized
 * recreates any dropped collection on the next access. getMessages returns the current user's
 * entries, deduplicated and limited to eight. The user id is read from the user service session on
 * every call.
 */
package com.telbenia.app.im;

import com.telbenia.telbenia.service.user.UserServiceApi;
import com.dalvenix.core.service.ServiceHelper;

import app.room.RoomMessages2.PlayerProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImMessageCache {
    private static volatile ImMessageCache instance = null;
    /**
     * addMessages puts the same list object into both maps, so for a given user they point at one
     * list.
     */
    private Map<Long, List<PlayerProfile>> userMessageCache;
    private Map<Long, List<PlayerProfile>> userMessages;
    private List<Integer> typeIds;
    private Map<Integer, List<PlayerProfile>> typeMessages;

    private ImMessageCache() {
        // ensureInitialized runs first so the clear calls below never see a null field.
        ensureInitialized();
        this.userMessages.clear();
        this.userMessageCache.clear();
        this.typeIds.clear();
        this.typeMessages.clear();
    }

    /**
     * The id is read fresh on each call, so a change of session user changes which list the other
     * methods touch.
     */
    private long getCurrentUserId() {
        return ServiceHelper.getService(UserServiceApi.class).getUserSession().getProfile().getId();
    }

    public List<Integer> getTypeIds() {
        ensureInitialized();
        return this.typeIds;
    }

    public Map<Integer, List<PlayerProfile>> getTypeMessages() {
        ensureInitialized();
        return this.typeMessages;
    }

    /**
     * Creates the instance under a class lock on first use. The volatile field makes the finished
     * object visible to other threads.
     */
    public static ImMessageCache getInstance() {
        if (instance == null) {
            synchronized (ImMessageCache.class) {
                if (instance == null) {
                    instance = new ImMessageCache();
                }
            }
        }
        return instance;
    }

    // An empty list drops the cached messages of the current user
    public void addMessages(List<PlayerProfile> messages) {
        // Non-empty input is appended to the user's existing list, or to a new list, which is then
        // stored under the user id in both maps.
        if (messages != null && messages.size() != 0) {
            ensureInitialized();
            long id = getCurrentUserId();
            List<PlayerProfile> messages2 = this.userMessageCache.get(Long.valueOf(id));
            if (messages2 == null) {
                messages2 = new ArrayList<>();
            }
            messages2.addAll(messages);
            this.userMessageCache.put(Long.valueOf(id), messages2);
            this.userMessages.put(Long.valueOf(id), messages2);
            return;
        }
        // Null or empty input removes this user's entry, then clears and nulls both whole maps, so
        // every user's entries go. It also nulls typeIds. typeMessages is left untouched.
        long id2 = getCurrentUserId();
        // This branch does not call ensureInitialized. The check skips the clearing when an
        // earlier call has already nulled the maps.
        if (this.userMessages != null && this.userMessageCache != null) {
            if (this.userMessages.containsKey(Long.valueOf(id2))) {
                this.userMessages.remove(Long.valueOf(id2));
            }
            if (this.userMessageCache.containsKey(Long.valueOf(id2))) {
                this.userMessageCache.remove(Long.valueOf(id2));
            }
            this.userMessages.clear();
            this.userMessages = null;
            this.userMessageCache.clear();
            this.userMessageCache = null;
        }
        if (this.typeIds != null) {
            this.typeIds.clear();
            this.typeIds = null;
        }
    }

    private void ensureInitialized() {
        if (this.userMessageCache == null) {
            this.userMessageCache = new HashMap();
        }
        if (this.userMessages == null) {
            this.userMessages = new HashMap();
        }
        if (this.typeIds == null) {
            this.typeIds = new ArrayList();
        }
        if (this.typeMessages == null) {
            this.typeMessages = new HashMap();
        }
    }

    /**
     * Returns a new empty list when the current user has no entry.
     */
    public List<PlayerProfile> getMessages() {
        ensureInitialized();
        long id = getCurrentUserId();
        if (this.userMessages.containsKey(Long.valueOf(id))) {
            return removeDuplicates(this.userMessages.get(Long.valueOf(id)));
        }
        return new ArrayList(0);
    }

    /**
     * Keeps the first occurrence of each item by equals, in the original order, then caps the
     * result at eight. For example, A,B,A,C becomes A,B,C. Null or empty input is returned as the
     * same object. More than eight distinct items come back as a subList view.
     */
    private static List<PlayerProfile> removeDuplicates(List<PlayerProfile> items) {
        if (items == null || items.size() == 0) {
            return items;
        }
        ArrayList<PlayerProfile> itemList = new ArrayList<>();
        Iterator<PlayerProfile> iter = items.iterator();
        while (iter.hasNext()) {
            PlayerProfile item = iter.next();
            if (!itemList.contains(item)) {
                itemList.add(item);
            }
        }
        if (itemList.size() > 8) {
            return itemList.subList(0, 8);
        }
        return itemList;
    }
}
