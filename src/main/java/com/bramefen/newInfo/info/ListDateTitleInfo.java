/*
 * Serializable date heading with week, income and pay, all kept as strings.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class ListDateTitleInfo implements Serializable {
    public String date;
    public String week;
    public String income;
    public String pay;
}
