/*
 * Fixes BaseResult's type argument to LoginInfo, giving login responses a concrete class.
 */
package com.bramefen.login.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.login.entity.LoginInfo;

public class LoginResult extends BaseResult<LoginInfo> {
}
