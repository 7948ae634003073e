/*
 * Converts StringArray objects to and from a run of repeated value elements, each a string read or
 * written through the string serializer fetched in initialize. Zero or more value children map to
 * a String array of the same length, in document order.
 */
package org.cyviro.dns.check.remote.client;

public class StringArray_LiteralSerializer extends com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase implements com.sun.xml.rpc.encoding.Initializable {

    private static final javax.xml.namespace.QName valueQName = new javax.xml.namespace.QName("", "value");
    private static final javax.xml.namespace.QName valueType = com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_STRING;
    private com.sun.xml.rpc.encoding.CombinedSerializer stringSerializer;

    public StringArray_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public StringArray_LiteralSerializer(javax.xml.namespace.QName type, java.lang.String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(com.sun.xml.rpc.encoding.InternalTypeMappingRegistry registry) throws Exception {
        stringSerializer = (com.sun.xml.rpc.encoding.CombinedSerializer) registry.getSerializer("", java.lang.String.class, valueType);
    }

    public java.lang.Object doDeserialize(com.sun.xml.rpc.streaming.XMLReader reader, com.sun.xml.rpc.encoding.SOAPDeserializationContext context) throws Exception {
        org.cyviro.dns.check.remote.client.StringArray instance = new org.cyviro.dns.check.remote.client.StringArray();
        java.lang.Object member = null;
        reader.nextElementContent();

        javax.xml.namespace.QName elementName = reader.getName();
        // Collect consecutive value elements; the loop stops at the first element with another
        // name or at the closing tag, so three value children give a three-element array.
        if (reader.getState() == reader.START && elementName.equals(valueQName)) {
            java.util.List values = new java.util.ArrayList();
            do {
                member = stringSerializer.deserialize(valueQName, reader, context);
                values.add(member);
                reader.nextElementContent();
                elementName = reader.getName();
            } while (reader.getState() == reader.START && elementName.equals(valueQName));
            instance.setValue( (java.lang.String[]) values.toArray(new java.lang.String[values.size()]));
        } else {
            // With no value children the result is an empty array, not null.
            instance.setValue(new String[0]);
        }
	
        // Anything but the closing tag after the values, such as a child with another name, fails
        // here.
        com.sun.xml.rpc.streaming.XMLReaderUtil.verifyReaderState(reader, reader.END);
        return instance;
    }

    public void doSerializeAttributes(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
    }

    public void doSerialize(java.lang.Object obj, com.sun.xml.rpc.streaming.XMLWriter writer, com.sun.xml.rpc.encoding.SOAPSerializationContext context) throws Exception {
        org.cyviro.dns.check.remote.client.StringArray instance = (org.cyviro.dns.check.remote.client.StringArray) obj;
        // A null array writes no elements and so reads back as an empty array; null entries are
        // passed to the string serializer as they are.
        for (int i = 0; instance.getValue() != null && i < instance.getValue().length; ++i) {
            stringSerializer.serialize(instance.getValue()[i], valueQName, null, writer, context);
        }
    }
}
