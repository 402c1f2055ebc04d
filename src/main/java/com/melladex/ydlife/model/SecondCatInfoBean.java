/*
 * Holds a raw ArrayList with no element type, so callers must cast each element they read.
 */
package com.melladex.ydlife.model;

import java.util.ArrayList;

public class SecondCatInfoBean extends BaseBean {
  public ArrayList getSecondcatlist() {
        return secondcatlist;
    }

    public void setSecondcatlist(ArrayList secondcatlist) {
        this.secondcatlist = secondcatlist;
    }

    private ArrayList secondcatlist;
}
