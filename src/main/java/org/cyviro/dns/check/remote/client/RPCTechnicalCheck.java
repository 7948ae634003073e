/*
 * Remote interface of the querySOA service call, implemented on the client by
 * RPCTechnicalCheck_Stub.
 */
package org.cyviro.dns.check.remote.client;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RPCTechnicalCheck extends Remote {
    public SOA[] querySOA(String string_1, String[] arrayOfString_2, StringArray[] arrayOfarrayOfString_3)
            throws RPCTechnicalCheckException, RemoteException;
}
