/*
 * Client-side TechnicalCheck service that hands out RPCTechnicalCheck stubs. The constructor
 * registers the single port name and the type-mapping registry built by
 * TechnicalCheck_SerializerRegistry. Both getPort overloads return a new stub when asked for the
 * RPCTechnicalCheck interface and otherwise defer to BasicService.
 */
package org.cyviro.dns.check.remote.client;

public class TechnicalCheck_Impl extends com.sun.xml.rpc.client.BasicService implements TechnicalCheck {

    private static final javax.xml.namespace.QName serviceName
        = new javax.xml.namespace.QName("http://www.cyviro.org/rzm/wsdl",
                                            "TechnicalCheck");

    private final static javax.xml.namespace.QName rpcTechnicalCheckPortQName
        = new javax.xml.namespace.QName("http://www.cyviro.org/rzm/wsdl",
                                            "RPCTechnicalCheckPort");

    private final static Class RPCTechnicalCheck_PortClass
        = org.cyviro.dns.check.remote.client.RPCTechnicalCheck.class;

    public TechnicalCheck_Impl() {
        super(serviceName,
            new javax.xml.namespace.QName[] {rpcTechnicalCheckPortQName},
            new TechnicalCheck_SerializerRegistry().getRegistry());
    }

    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, java.lang.Class serviceDefInterface)
        throws javax.xml.rpc.ServiceException {
        try {
            // Both the port name and the interface must match; a mismatch in either falls through
            // to the base lookup.
            if (portName.equals(rpcTechnicalCheckPortQName) && serviceDefInterface.equals(RPCTechnicalCheck_PortClass))
            {
                return getRPCTechnicalCheckPort();
            }
        } catch (java.lang.Exception ex) {
            throw new com.sun.xml.rpc.client.ServiceExceptionImpl(
                new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(ex));
        }
        return super.getPort(portName, serviceDefInterface);
    }

    public java.rmi.Remote getPort(java.lang.Class serviceDefInterface) throws javax.xml.rpc.ServiceException {
        try {
            // Only the interface is compared here, since this overload has no port name.
            if (serviceDefInterface.equals(RPCTechnicalCheck_PortClass)) {
                return getRPCTechnicalCheckPort();
            }
        } catch (java.lang.Exception ex) {
            throw new com.sun.xml.rpc.client.ServiceExceptionImpl(
                new com.sun.xml.rpc.util.exception.LocalizableExceptionAdapter(ex));
        }
        return super.getPort(serviceDefInterface);
    }

    /**
     * Each call builds a new stub with its own handler chain, taken from the handler registry for
     * this port, and with no roles set.
     */
    public RPCTechnicalCheck getRPCTechnicalCheckPort() {
        String[] roles = new String[]
            {
            };
        com.sun.xml.rpc.client.HandlerChainImpl chain =
            new com.sun.xml.rpc.client.HandlerChainImpl(
                this.getHandlerRegistry().getHandlerChain(
                    rpcTechnicalCheckPortQName));
        chain.setRoles(roles);
        RPCTechnicalCheck_Stub stub =
            new RPCTechnicalCheck_Stub(chain);
        try {
            // The stub is initialised against the service's internal type registry;
            // JAXRPCException passes through unchanged and other failures are wrapped in one.
            stub._initialize(super.internalTypeRegistry);
            return stub;
        } catch (javax.xml.rpc.JAXRPCException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new javax.xml.rpc.JAXRPCException(ex.getMessage(), ex);
        }
    }
}
