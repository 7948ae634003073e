/*
 * Converts SOA objects to and from literal XML with the child elements message, nameServer and
 * udp, all in no namespace and in that fixed order. initialize must be called first to fetch the
 * base64Binary, string and boolean serializers from the registry, and each field in both
 * doDeserialize and doSerialize goes through one of them. Reading is strict: a missing, misordered
 * or extra child raises DeserializationException.
 */
package org.cyviro.dns.check.remote.client;

public class SOA_LiteralSerializer extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {

    private static final javax.xml.namespace.QName messageQName
        = new javax.xml.namespace.QName("", "message");
    private static final javax.xml.namespace.QName base64BinaryTypeQName
        = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BASE64_BINARY;

    private com.sun.xml.rpc.encoding.CombinedSerializer base64BinarySerializer;
    private static final javax.xml.namespace.QName nameServerQName
        = new javax.xml.namespace.QName("", "nameServer");
    private static final javax.xml.namespace.QName stringTypeQName
        = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;

    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;
    private static final javax.xml.namespace.QName udpQName
        = new javax.xml.namespace.QName("", "udp");
    private static final javax.xml.namespace.QName booleanTypeQName
        = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BOOLEAN;

    private com.sun.xml.rpc.encoding.CombinedSerializer booleanSerializer;

    /**
     * Defaults encodeType to false, which is how TechnicalCheck_SerializerRegistry also builds it.
     */
    public SOA_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public SOA_LiteralSerializer(javax.xml.namespace.QName type,
                                 String encodingStyle,
                                 boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        // The byte[] lookup finds the base64Binary serializer that
        // TechnicalCheck_SerializerRegistry registers for this class and type.
        base64BinarySerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", byte[].class, base64BinaryTypeQName);
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", java.lang.String.class, stringTypeQName);
        booleanSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", boolean.class, booleanTypeQName);
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader,
                                          com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
        SOA instance = new SOA();
        Object member = null;
        // Move from the SOA start tag to its first child; if the reader is not then on a start tag
        // the message element is missing.
        reader.nextElementContent();
        javax.xml.namespace.QName elementName = reader.getName();

        if (reader.getState() != reader.START) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }

        if (elementName.equals(messageQName)) {
            // The base64 serializer yields the byte[]; nextElementContent then steps past message
            // to the next sibling or the closing tag.
            instance.setMessage( (byte[]) base64BinarySerializer.deserialize(messageQName, reader, context));
            reader.nextElementContent();
        } else {
            throw new com.sun.xml.rpc.encoding.DeserializationException(
                "literal.unexpectedElementName",
                new Object[] {messageQName, reader.getName()});
        }
        // The same start-tag and name checks repeat for nameServer, so message must come first and
        // nameServer second.
        elementName = reader.getName();
        if (reader.getState() != reader.START) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }

        if (elementName.equals(nameServerQName)) {
            instance.setNameServer( (java.lang.String) stringSerializer.deserialize(nameServerQName, reader, context));
            reader.nextElementContent();
        } else {
            throw new com.sun.xml.rpc.encoding.DeserializationException(
                "literal.unexpectedElementName",
                new Object[] {nameServerQName, reader.getName()});
        }
        elementName = reader.getName();
        if (reader.getState() != reader.START) {
            throw new com.sun.xml.rpc.encoding.DeserializationException(
                "literal.expectedElementName", reader.getName().toString());
        }

        if (elementName.equals(udpQName)) {
            // udp is stored in a primitive, so a null result cannot be unboxed and is rejected
            // with its own error.
            java.lang.Object udpValue = booleanSerializer.deserialize(udpQName, reader, context);
            if (udpValue == null) {
                throw new com.sun.xml.rpc.encoding.DeserializationException("literal.unexpectedNull");
            }
            instance.setUdp(((Boolean) udpValue).booleanValue());

            reader.nextElementContent();
        } else {
            throw new com.sun.xml.rpc.encoding.DeserializationException(
                "literal.unexpectedElementName",
                new Object[] {udpQName, reader.getName()});
        }
        // After the three children the reader must be on the closing SOA tag; a fourth child fails
        // here.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, reader.END);
        return instance;
    }

    /**
     * SOA has no attributes; all its data is written as child elements.
     */
    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
    }

    public void doSerialize(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        SOA instance = (SOA) obj;

        // Fields are written in the order doDeserialize requires; a null message or nameServer is
        // passed on to the child serializer as it is.
        base64BinarySerializer.serialize(instance.getMessage(), messageQName, null, writer, context);

        stringSerializer.serialize(instance.getNameServer(), nameServerQName, null, writer, context);

        // The primitive flag is boxed because the serializer takes an Object.
        booleanSerializer.serialize(java.lang.Boolean.valueOf(instance.isUdp()), udpQName, null, writer, context);

    }
}
