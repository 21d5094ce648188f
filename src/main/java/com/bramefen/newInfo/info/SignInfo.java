/*
 * Serializable type with no fields, so it carries no data itself.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class SignInfo implements Serializable {

}
