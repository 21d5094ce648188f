/*
 * Serializable list item holding a money amount and a check flag; with the no-argument form the
 * amount stays 0.0.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class ChangeMoneyListItemInfo implements Serializable {

    public double mMoney;
    public boolean isCheck;

    public ChangeMoneyListItemInfo() {

    }

    public ChangeMoneyListItemInfo(double mMoney) {
        this.mMoney = mMoney;
    }
}
