/*
 * Serializable record of one cash exchange with its status, amount, trade number, time and
 * messages.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class GetMoeneyDetialInfo implements Serializable {

    /**
     * A fixed default title, assigned when the object is constructed.
     */
    public String title = "兑换现金";
    public int status;
    public double amount;
    public String tradeSn;
    public String statusTips;
    public long operatorTime;
    public String errorMessage;


}
