/*
 * Carries one ad slot's attributes as Gson reads them from the game's JSON; the slot id is
 * accepted under "position" or "posId".
 */
package org.cocos2dx.javascript.bridge.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdAttributeBean implements Serializable {

  @SerializedName(value = "position", alternate = "posId")
  public String posId;
  public String style;
  public String ad_position_type;
  public String rewardText;
  public String rewardAmount;
  public String rewardUnit;

}
