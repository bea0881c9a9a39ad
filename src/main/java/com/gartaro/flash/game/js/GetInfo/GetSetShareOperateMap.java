/*
 * Serializable wrapper around a HashMap, so share entries keyed by name can travel in one Intent
 * extra.
 */
package com.gartaro.flash.game.js.GetInfo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 各分享项的分享内容，以分享项名称为键
 */
public class GetSetShareOperateMap implements Serializable {
    private final HashMap<String, GetSetShareOperate> map = new HashMap<>();

    public HashMap<String, GetSetShareOperate> getMap() { return map; }
}
