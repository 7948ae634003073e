/*
 * Service interface giving callers the RPCTechnicalCheck port.
 */
package org.cyviro.dns.check.remote.client;

public interface TechnicalCheck extends javax.xml.rpc.Service {

    public RPCTechnicalCheck getRPCTechnicalCheckPort() throws javax.xml.rpc.ServiceException;
}
