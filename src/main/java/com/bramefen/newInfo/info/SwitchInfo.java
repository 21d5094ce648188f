/*
 * Serializable pair of a switch id and its integer status.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class SwitchInfo implements Serializable {

    public int switchId;
    public int status;
}
