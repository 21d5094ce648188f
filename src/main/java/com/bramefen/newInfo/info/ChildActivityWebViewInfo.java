/*
 * Serializable holder that carries only an activity type string.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class ChildActivityWebViewInfo implements Serializable {

    public String actType;


}
