/*
 * Write-only pair of channel id and order id; the fields can be set but no method reads them back.
 */
package com.gartaro.flash.game.js.PostInfo;

/**
 * 支付 memo：H5 渠道号与订单号
 */
public class H5ChannelBean {
    private String h5channel;
    private String cporder;

    public void setH5channel(String h5channel) { this.h5channel = h5channel; }
    public void setCporder(String cporder) { this.cporder = cporder; }
}
