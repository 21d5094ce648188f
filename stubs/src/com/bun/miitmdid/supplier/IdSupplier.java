// Stand-in for the MSA OAID SDK 1.0.x IdSupplier: only the members this app uses.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();
}
