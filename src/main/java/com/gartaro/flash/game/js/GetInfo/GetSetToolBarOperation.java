/*
 * Gson target for the page's share-panel layout. It is Serializable so that MainItemView can pass
 * it in an Intent extra.
 */
package com.gartaro.flash.game.js.GetInfo;

import java.io.Serializable;
import java.util.List;

/**
 * js传参类之【设置分享面板】：firstLine 为分享平台，secondLine 为功能项
 */
public class GetSetToolBarOperation implements Serializable {
    private Args args;

    public Args getArgs() { return args; }

    public static class Args implements Serializable {
        /**
         * Gson fills these lists with ArrayLists, which keeps the whole object serializable.
         */
        private List<String> firstLine;
        private List<String> secondLine;

        public List<String> getFirstLine() { return firstLine; }
        public List<String> getSecondLine() { return secondLine; }
        public void setSecondLine(List<String> secondLine) { this.secondLine = secondLine; }
    }
}
