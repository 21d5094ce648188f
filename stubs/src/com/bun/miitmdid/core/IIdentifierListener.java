// Stand-in for the MSA OAID SDK 1.0.x IIdentifierListener: only the members this app uses.
package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
