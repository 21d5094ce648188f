/*
 * Response wrapper whose payload is an ArrayList of GetMoeneyDetialInfo records, one per
 * withdrawal entry.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.newInfo.info.GetMoeneyDetialInfo;

import java.util.ArrayList;

public class GetMoenyDetialResult extends BaseResult<ArrayList<GetMoeneyDetialInfo>> {
}
