/*
 * Holds one step for the horizontal step view: its label, whether it is lit and whether it failed,
 * and the failed flag changes drawing only for the last node.
 */
package com.telrozo.hanwei.widget.stepview;

import com.aldetec.hanwei.common.base.INoProguard;

public class StepViewNode implements INoProguard {

  public String nodeName;

  /** 是否点亮 */
  public boolean isLight;

  /** 步骤是否失败 */
  public boolean isFailed;

  public String getNodeName() {
    return nodeName;
  }

  public boolean isFailed() {
    return isFailed;
  }

  public boolean isLight() {
    return isLight;
  }

  public void setFailed(boolean failed) {
    isFailed = failed;
  }

  public void setLight(boolean light) {
    isLight = light;
  }

  public void setNodeName(String nodeName) {
    this.nodeName = nodeName;
  }
}
