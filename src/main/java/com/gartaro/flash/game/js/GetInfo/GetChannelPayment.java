/*
 * Read-only holder that Gson fills from the page's payment JSON, whose keys must match the field
 * names; amount arrives as a string.
 */
package com.gartaro.flash.game.js.GetInfo;

/**
 * js传参类之【渠道支付】
 */
public class GetChannelPayment {
    private String accountId;
    private String amount;
    private String cpOrderId;
    private String subject;

    public String getAccountId() { return accountId; }
    public String getAmount() { return amount; }
    public String getCpOrderId() { return cpOrderId; }
    public String getSubject() { return subject; }
}
