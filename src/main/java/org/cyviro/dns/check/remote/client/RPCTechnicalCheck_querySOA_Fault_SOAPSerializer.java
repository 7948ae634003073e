/*
 * Reads and writes the SOAP fault detail for the querySOA operation, mapping one
 * RPCTechnicalCheckException element to and from the detail block. initialize must run before
 * either direction, because it looks up the serializer registered for the exception class and
 * caches both it and its innermost serializer. On read, deserializeDetail returns the decoded
 * exception as the detail object when the first entry is that element, and otherwise hands the
 * whole detail to the base class's generic handling. On write, serializeDetail wraps the exception
 * in a detail element and pushes and pops the encoding style around it.
 */
package org.cyviro.dns.check.remote.client;

public class RPCTechnicalCheck_querySOA_Fault_SOAPSerializer extends com.sun.xml.rpc.encoding.SOAPFaultInfoSerializer {

    /**
     * Element name matched when reading the detail entry and written when serializing the
     * exception.
     */
    private static final javax.xml.namespace.QName rpcTechnicalCheckExceptionQName
        = new javax.xml.namespace.QName("http://www.cyviro.org/rzm/wsdl",
                                            "RPCTechnicalCheckException");

    /**
     * XML type used to look up the exception serializer in the registry; it has the same namespace
     * and local part as the element name.
     */
    private static final javax.xml.namespace.QName rpcTechnicalCheckExceptionTypeQName
        = new javax.xml.namespace.QName("http://www.cyviro.org/rzm/wsdl",
                                            "RPCTechnicalCheckException");

    private com.sun.xml.rpc.encoding.CombinedSerializer rpcTechnicalCheckExceptionSerializer;
    /**
     * Taken from the outer serializer in initialize and used on write, so the exception body is
     * written by the underlying serializer directly.
     */
    private com.sun.xml.rpc.encoding.CombinedSerializer rpcTechnicalCheckExceptionInnermostSerializer;


    public RPCTechnicalCheck_querySOA_Fault_SOAPSerializer(boolean encodeType, boolean isNullable) {
        super(encodeType, isNullable);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        // Base-class setup runs first, then the exception serializer is looked up by Java class
        // and XML type.
        super.initialize(registry);
        rpcTechnicalCheckExceptionSerializer =
            (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer(
                "",
                org.cyviro.dns.check.remote.client.RPCTechnicalCheckException.class,
                rpcTechnicalCheckExceptionTypeQName);
        rpcTechnicalCheckExceptionInnermostSerializer =
            rpcTechnicalCheckExceptionSerializer.getInnermostSerializer();
    }

    private static final int ORG_CYVIRO_DNS_CHECK_REMOTE_CLIENT_RPCTECHNICALCHECKEXCEPTION_INDEX = 0;

    protected java.lang.Object deserializeDetail(com.sun.xml.rpc.encoding.SOAPDeserializationState state,
                                                 com.sun.xml.rpc.streaming.XMLReader reader,
                                                 com.sun.xml.rpc.encoding.SOAPDeserializationContext context,
                                                 com.sun.xml.rpc.soap.message.SOAPFaultInfo faultInfo) throws Exception {
        java.lang.Object detail = null;
        java.lang.Object exception = null;
        // Step into the detail content; a detail that closes at once (END) has no entries and goes
        // to the generic base-class handler.
        reader.nextElementContent();
        switch (reader.getState()) {
            case com.sun.xml.rpc.streaming.XMLReader.END:
                return deserializeDetail(reader, context);
        }
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.START);
        javax.xml.namespace.QName elementName = reader.getName();
        javax.xml.namespace.QName elementType = getType(reader);
        // Accept the entry only if its name matches and its type from getType is absent, equal to
        // the exception serializer's XML type, or the SOAP-encoded array type when that serializer
        // is an array serializer.
        if (elementName.equals(rpcTechnicalCheckExceptionQName) && (elementType == null ||
                                                                        elementType.equals(rpcTechnicalCheckExceptionSerializer.getXmlType()) ||
                                                                        (rpcTechnicalCheckExceptionSerializer instanceof com.sun.xml.rpc.encoding.ArraySerializerBase)
                                                                            && elementType.equals(com.sun.xml.rpc.encoding.soap.SOAPConstants.QNAME_ENCODING_ARRAY))) {
            exception = rpcTechnicalCheckExceptionSerializer.deserialize(rpcTechnicalCheckExceptionQName, reader, context);
            detail = exception;
            // After the exception element any further detail entries are skipped, and the reader
            // must then be on the closing detail tag or verifyReaderState throws.
            reader.nextElementContent();
            skipRemainingDetailEntries(reader);
            com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, com.sun.xml.rpc.streaming.XMLReader.END);
            return detail;
        }
        // A first entry with another name or type is left to the base class's generic detail
        // handling.
        return deserializeDetail(reader, context);
    }

    protected void serializeDetail(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        boolean pushedEncodingStyle = false;
        // A null detail is rejected before anything is written.
        if (obj == null) {
            throw new com.sun.xml.rpc.encoding.SerializationException("soap.unexpectedNull");
        }
        writer.startElement(DETAIL_QNAME);
        if (encodingStyle != null) {
            pushedEncodingStyle = context.pushEncodingStyle(encodingStyle, writer);
        }

        // Objects of any other type produce an empty detail element.
        if (obj instanceof org.cyviro.dns.check.remote.client.RPCTechnicalCheckException) {
            rpcTechnicalCheckExceptionInnermostSerializer.serialize(obj,
                                                                    rpcTechnicalCheckExceptionQName,
                                                                    null,
                                                                    writer,
                                                                    context);
        }
        writer.endElement();
        // Pop only when this call pushed, so the context's encoding-style stack stays balanced.
        if (pushedEncodingStyle) {
            context.popEncodingStyle();
        }
    }
}
