// Stand-in for the MSA OAID SDK 1.0.x MdidSdk: only the members this app uses.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.supplier.IdSupplier;

/**
 * No device identifier provider is present here, so every device answers "unsupported": the
 * listener gets isSupport false and a supplier without an OAID, and the call returns the SDK's
 * "device not supported" error code.
 */
public class MdidSdk {
    static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public MdidSdk() {
    }

    public int InitSdk(Context cxt, IIdentifierListener listener) {
        if (listener != null) {
            IdSupplier supplier = new IdSupplier() {
                @Override
                public String getOAID() {
                    return null;
                }
            };
            listener.OnSupport(false, supplier);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
