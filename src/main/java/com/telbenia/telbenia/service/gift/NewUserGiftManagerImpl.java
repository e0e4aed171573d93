/*
 * Turns a reward configuration into NewUserGiftBean lists for days one to three and for first
 * charge. Each list is kept in its own field and also under a day key in giftsByDay.
 * parseNewUserGifts must run before the lookups return any data. getNewUserGifts reads the map,
 * while hasGift scans the four list fields.
 */
package com.telbenia.telbenia.service.gift;

import android.util.SparseArray;

import app.room.GiftMessages;
import com.telbenia.telbenia.service.app.ImageUrls;
import com.telbenia.telbenia.service.gift.data.NewUserGiftBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewUserGiftManagerImpl implements NewUserGiftManager {
  private List<NewUserGiftBean> dayOneGifts = new ArrayList<>();
  private List<NewUserGiftBean> dayTwoGifts = new ArrayList<>();
  private List<NewUserGiftBean> dayThreeGifts = new ArrayList<>();
  private List<NewUserGiftBean> firstChargeGifts = new ArrayList<>();
  /**
   * The keys are 1, 2 and 3 for days one to three and 0 for first charge. A key is present only
   * when that config array was non-empty.
   */
  private SparseArray<List<NewUserGiftBean>> giftsByDay = new SparseArray<>();
  private boolean loadFailed;

  private void clearGifts() {
    dayOneGifts.clear();
    dayTwoGifts.clear();
    dayThreeGifts.clear();
    firstChargeGifts.clear();
    giftsByDay.clear();
  }

  /**
   * A null config only sets loadFailed and keeps earlier data. clearGifts empties the old lists in
   * place and drops every day key, so a day missing from a new config has no list.
   */
  public void parseNewUserGifts(GiftMessages.RewardConfig config) {
    if (config == null) {
      loadFailed = true;
      return;
    }


    clearGifts();
    // Each non-empty array replaces its field with a new list. A null or empty array leaves the
    // field as the list clearGifts just emptied, so hasGift finds nothing for that day.
    if (config.dayOne != null && config.dayOne.length > 0) {
      dayOneGifts = convertGifts(Arrays.asList(config.dayOne));
      giftsByDay.put(1, dayOneGifts);
    }

    if (config.dayTow != null && config.dayTow.length > 0) {
      dayTwoGifts = convertGifts(Arrays.asList(config.dayTow));
      giftsByDay.put(2, dayTwoGifts);
    }

    if (config.dayThree != null && config.dayThree.length > 0) {
      dayThreeGifts = convertGifts(Arrays.asList(config.dayThree));
      giftsByDay.put(3, dayThreeGifts);
    }

    if (config.firstCharage != null && config.firstCharage.length > 0) {
      firstChargeGifts = convertGifts(Arrays.asList(config.firstCharage));
      giftsByDay.put(0, firstChargeGifts);
    }

    // loadFailed is raised when no array was non-empty. This method only ever sets it to true,
    // never back to false.
    if (giftsByDay != null) {
      if (giftsByDay.size() == 0) loadFailed = true;
    } else {
      loadFailed = true;
    }
  }


  @Override
  public List<NewUserGiftBean> getNewUserGifts(int day) {
    // Returns null for a day with no key. Examples are day 4, or day 2 when the config's dayTow
    // array was empty.
    return giftsByDay.get(day);
  }

  @Override
  public boolean isEmpty() {
    // True after a parse that filled no day, and also for a fresh instance that was never parsed.
    return giftsByDay != null && giftsByDay.size() == 0;
  }


  @Override
  public boolean hasGift(int giftId) {
    // A negative id returns false at once. Otherwise the four lists are scanned in order, stopping
    // at the first match.
    if (giftId < 0) return false;
    for (NewUserGiftBean gift : dayOneGifts) {
      if (gift.getGiftId() == giftId) return true;
    }
    for (NewUserGiftBean gift : dayTwoGifts) {
      if (gift.getGiftId() == giftId) return true;
    }

    for (NewUserGiftBean gift : dayThreeGifts) {
      if (gift.getGiftId() == giftId) return true;
    }

    for (NewUserGiftBean gift : firstChargeGifts) {
      if (gift.getGiftId() == giftId) return true;
    }
    return false;
  }

  /**
   * Keeps the input order and makes one bean per GiftInfo. The image is passed through
   * ImageUrls.resourceUrl, and the other fields are copied as they are.
   */
  private List<NewUserGiftBean> convertGifts(List<GiftMessages.GiftInfo> gifts) {
    List<NewUserGiftBean> newUserGifts = new ArrayList<>(gifts.size());
    for (GiftMessages.GiftInfo giftInfo : gifts) {
      NewUserGiftBean newUserGiftBean = new NewUserGiftBean();
      newUserGiftBean.setGiftId(giftInfo.giftId);
      newUserGiftBean.setGiftImage(ImageUrls.resourceUrl(giftInfo.image));
      newUserGiftBean.setGiftName(giftInfo.name);
      newUserGiftBean.setGiftNum(giftInfo.number);
      newUserGiftBean.setNewUserGift(giftInfo.newUserGift);
      newUserGiftBean.setDescription(giftInfo.giftDescription);
      newUserGifts.add(newUserGiftBean);
    }
    return newUserGifts;
  }

}
