/*
 * Serializable type with no fields, so it carries no data.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class UpImgInfo implements Serializable {

}
