package com.telbenia.app.common.data.notice;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class NoticeBean {

  /**
   * 通知的公屏文本
   */
  private String publicText ;
  /**
   * 第一个人的名字
   */
  private String oneName;
  /**
   * 第二个人的名字
   */
  private String twiName ;
  /**
   * 第一个人的id
   */
  private long oneId ;
  /**
   * 第二个人的id
   */
  private long twoId ;
  private int type;

  public void setPublicText(String publicText) {
    this.publicText = publicText;
  }

  public String getPublicText() {
    if (publicText == null){
      return "" ;
    }
    return publicText ;
  }

  public String getOneName() {
    if (oneName == null){
      return "" ;
    }
    return oneName;
  }

  public void setOneName(String oneName) {
    this.oneName = oneName;
  }

  public String getTwiName() {
    if (twiName == null){
      return "" ;
    }
    return twiName;
  }

  public void setTwiName(String twiName) {
    this.twiName = twiName;
  }

  public long getOneId() {
    return oneId;
  }

  public void setOneId(long oneId) {
    this.oneId = oneId;
  }

  public long getTwoId() {
    return twoId;
  }

  public void setTwoId(long twoId) {
    this.twoId = twoId;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

}
