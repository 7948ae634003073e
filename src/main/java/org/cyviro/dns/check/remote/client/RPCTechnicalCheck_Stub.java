/*
 * Client stub for the querySOA operation. querySOA packs the three arguments into a QuerySOA body
 * block, sends it through StubBase to the endpoint address property, and unwraps the SOA array
 * from the QuerySOAResponse. StubBase calls back _readFirstBodyElement or _readBodyFaultElement
 * while parsing the reply, and both dispatch on the operation code stored in the request.
 * _initialize must run before any call, because it fills the request and response serializer
 * fields.
 */
package org.cyviro.dns.check.remote.client;

import com.sun.xml.rpc.client.SenderException;
import com.sun.xml.rpc.client.StreamingSenderState;
import com.sun.xml.rpc.client.StubBase;
import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.ReferenceableSerializerImpl;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPDeserializationState;
import com.sun.xml.rpc.soap.message.InternalSOAPMessage;
import com.sun.xml.rpc.soap.message.SOAPBlockInfo;
import com.sun.xml.rpc.streaming.XMLReader;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.JAXRPCException;
import javax.xml.rpc.handler.HandlerChain;

public class RPCTechnicalCheck_Stub
        extends StubBase
        implements RPCTechnicalCheck {
    public RPCTechnicalCheck_Stub(HandlerChain handlerChain) {
        super(handlerChain);
        // querySOA reads this property at send time, so setting ENDPOINT_ADDRESS_PROPERTY after
        // construction redirects every later call.
        _setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, "REPLACE_WITH_ACTUAL_URL");
    }

    public SOA[] querySOA(String string_1,
                                                     String[] arrayOfString_2,
                                                     StringArray[] arrayOfarrayOfString_3)
            throws RPCTechnicalCheckException,
            RemoteException {
        try {
            StreamingSenderState _state = _start(_handlerChain);
            InternalSOAPMessage _request = _state.getRequest();
            // The response readers below pick their deserializer from this code, so it must be set
            // before _send.
            _request.setOperationCode(querySOA_OPCODE);

            QuerySOA _myParam1 = new QuerySOA();
            _myParam1.setString_1(string_1);
            _myParam1.setArrayOfString_2(arrayOfString_2);
            _myParam1.setArrayOfarrayOfString_3(arrayOfarrayOfString_3);
            SOAPBlockInfo _bodyBlock = new SOAPBlockInfo(ns1_querySOA_querySOA_QNAME);
            _bodyBlock.setValue(_myParam1);
            // The body block carries its own serializer, which writes the QuerySOA under the
            // querySOA element name.
            _bodyBlock.setSerializer(ns1_myQuerySOA_LiteralSerializer);
            _request.setBody(_bodyBlock);
            _state.getMessageContext().setProperty("http.soap.action", "");

            // Sending and reply parsing both happen here; _deserialize_querySOA stores the decoded
            // body on the response that the next line reads.
            _send((String) _getProperty(ENDPOINT_ADDRESS_PROPERTY), _state);

            InternalSOAPMessage _response = _state.getResponse();

            Object retVal = _response.getBody().getValue();
            // The body value may still be a SOAPDeserializationState rather than the finished
            // object; getInstance then yields the built QuerySOAResponse.
            QuerySOAResponse _myReturnValue = (retVal instanceof SOAPDeserializationState) ?
                    (QuerySOAResponse)
                            ((SOAPDeserializationState) retVal).getInstance() :
                    (QuerySOAResponse) retVal;

            return _myReturnValue.getResult();
        } catch (RPCTechnicalCheckException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (JAXRPCException ex) {
            // JAXRPCException is a RuntimeException, so it must be caught here, before the generic
            // handler, to be wrapped in RemoteException rather than rethrown as it is.
            throw new RemoteException(ex.getMessage(), ex);
        } catch (Exception ex) {
            // Unchecked exceptions propagate unchanged, and any other checked exception is
            // wrapped, so the method throws only its declared checked types.
            if (ex instanceof RuntimeException) {
                throw (RuntimeException) ex;
            } else {
                throw new RemoteException(ex.getMessage(), ex);

            }
        }
    }

    /**
     * Called while reading a normal reply; only opcode 0 exists, so any other code stored on the
     * request is reported as an unrecognized operation.
     */
    protected void _readFirstBodyElement(XMLReader bodyReader,
                                         SOAPDeserializationContext deserializationContext,
                                         StreamingSenderState _state)
            throws Exception {
        InternalSOAPMessage _request = _state.getRequest();
        int opcode = _request.getOperationCode();
        switch (opcode) {
            case querySOA_OPCODE:
                _deserialize_querySOA(bodyReader, deserializationContext,
                        _state);
                break;
            default:
                throw new SenderException("sender.response.unrecognizedOperation",
                        Integer.toString(opcode));
        }
    }

    private void _deserialize_querySOA(XMLReader bodyReader,
                                       SOAPDeserializationContext deserializationContext,
                                       StreamingSenderState _state)
            throws Exception {
        InternalSOAPMessage _response = _state.getResponse();
        Object returnValue = ns1_myQuerySOAResponse_LiteralSerializer.deserialize(
                ns1_querySOA_querySOAResponse_QNAME,
                bodyReader,
                deserializationContext);
        // Wraps the decoded value as the response body, which querySOA reads after _send returns.
        SOAPBlockInfo bi = new SOAPBlockInfo(ns1_querySOA_querySOAResponse_QNAME);
        bi.setValue(returnValue);
        _response.setBody(bi);
    }

    /**
     * Reads the fault detail for querySOA with the dedicated fault serializer; other opcodes fall
     * back to StubBase's default handling.
     */
    protected Object _readBodyFaultElement(XMLReader bodyReader,
                                           SOAPDeserializationContext deserializationContext,
                                           StreamingSenderState state)
            throws Exception {
        Object detail = null;
        InternalSOAPMessage msg = state.getRequest();
        switch (msg.getOperationCode()) {
            case querySOA_OPCODE:
                detail = myRPCTechnicalCheck_querySOA_Fault_SOAPSerializer.deserialize(null, bodyReader,
                        deserializationContext);
                break;
            default:
                return super._readBodyFaultElement(bodyReader, deserializationContext, state);
        }
        return detail;
    }

    protected String _getDefaultEnvelopeEncodingStyle() {
        return null;
    }

    public String _getImplicitEnvelopeEncodingStyle() {
        return "";
    }

    public String _getEncodingStyle() {
        return "http://schemas.xmlsoap.org/soap/encoding/";
    }

    /**
     * The encoding style is fixed; setting it always throws.
     */
    public void _setEncodingStyle(String encodingStyle) {
        throw new UnsupportedOperationException("cannot set encoding style");
    }

    protected String[] _getNamespaceDeclarations() {
        return myNamespace_declarations;
    }

    public QName[] _getUnderstoodHeaders() {
        return understoodHeaderNames;
    }

    /**
     * super._initialize runs first, then the request and response serializers are fetched by Java
     * class and type name. The fault serializer is built in this class rather than fetched, so it
     * needs its own initialize call with the same registry.
     */
    public void _initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        super._initialize(registry);
        ns1_myQuerySOAResponse_LiteralSerializer = (CombinedSerializer)
                registry.getSerializer("",
                        QuerySOAResponse.class,
                        ns1_querySOAResponse_TYPE_QNAME);
        ns1_myQuerySOA_LiteralSerializer = (CombinedSerializer)
                registry.getSerializer("",
                        QuerySOA.class,
                        ns1_querySOA_TYPE_QNAME);
        ((Initializable) myRPCTechnicalCheck_querySOA_Fault_SOAPSerializer
        ).initialize(registry);
    }

    private static final QName _portName = new QName("http://www.cyviro.org/rzm/wsdl", "RPCTechnicalCheckPort");
    /**
     * Operation code stored on each request and matched by both response readers.
     */
    private static final int querySOA_OPCODE = 0;
    /**
     * Constructed once per stub instance and initialized in _initialize.
     */
    private final CombinedSerializer myRPCTechnicalCheck_querySOA_Fault_SOAPSerializer = new ReferenceableSerializerImpl(
            false, new RPCTechnicalCheck_querySOA_Fault_SOAPSerializer(true, false));
    private static final QName ns1_querySOA_querySOA_QNAME = new QName("http://www.cyviro.org/rzm/wsdl", "querySOA");
    private static final QName ns1_querySOA_TYPE_QNAME = new QName("http://www.cyviro.org/rzm/wsdl", "querySOA");
    private CombinedSerializer ns1_myQuerySOA_LiteralSerializer;
    private static final QName ns1_querySOA_querySOAResponse_QNAME = new QName(
            "http://www.cyviro.org/rzm/wsdl", "querySOAResponse");
    private static final QName ns1_querySOAResponse_TYPE_QNAME = new QName(
            "http://www.cyviro.org/rzm/wsdl", "querySOAResponse");
    private CombinedSerializer ns1_myQuerySOAResponse_LiteralSerializer;
    /**
     * Prefix and namespace pair that binds ns0 to the service namespace.
     */
    private static final String[] myNamespace_declarations = new String[]{"ns0", "http://www.cyviro.org/rzm/wsdl"};
    private static final QName[] understoodHeaderNames = new QName[]{};
}
