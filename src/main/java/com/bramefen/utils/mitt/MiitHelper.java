/*
 * Asks the MdidSdk for device identifiers and passes the OAID string to a caller-supplied
 * AppIdsUpdater. getDeviceIds starts the SDK with this object as its listener. The SDK then calls
 * OnSupport, which reads the OAID from the supplier and forwards it, so callers get the id through
 * the callback rather than as a return value. Anything thrown while reading the id is reported to
 * CrashReport instead of reaching the caller.
 */
package com.bramefen.utils.mitt;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.ch.base.utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;

public class MiitHelper implements IIdentifierListener {
    /**
     * May be null; OnSupport then still reads the OAID but hands it to no one.
     */
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(@NonNull String ids);
    }

    /**
     * 初始化SDK并获取设备标识，结果通过OnSupport回调
     *
     * @param cxt
     */
    public void getDeviceIds(Context cxt) {
        long timeStart = System.currentTimeMillis();
        // The code only says how InitSdk started, and it is logged below; the identifier itself
        // arrives separately through OnSupport.
        int errCode = CallFromReflect(cxt);
        long timeUsed = System.currentTimeMillis() - timeStart;
        log("getDeviceIds错误 value: " + String.valueOf(errCode));
    }

    private int CallFromReflect(Context cxt) {
        int exceptioncode = MdidSdkHelper.InitSdk(cxt, true, this);
        return exceptioncode;
    }

    /**
     * 直接的API调用
     *
     * @param cxt
     */
    private int DirectCall(Context cxt) {
        MdidSdk msdk = new MdidSdk();
        return msdk.InitSdk(cxt, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        String oaid;
        // With no supplier there is no id to read, and the listener is never called for this
        // attempt, so callers must not block waiting on it.
        if (_supplier == null) {
            return;
        }
        //通过OAID（匿名设备标识符）获取接口，获取到oaid值
        try {
            oaid = _supplier.getOAID();
            if (_listener != null) {
                _listener.OnIdsAvalid(oaid);
            }
        } catch (Error er) {
            CrashReport.postCatchedException(new Exception(er.toString()));
        } catch (Exception ep) {
            CrashReport.postCatchedException(new Exception(ep.toString()));
        }
    }

    public void log(String s) {
        LogUtil.info("dev1", s);
    }
}
