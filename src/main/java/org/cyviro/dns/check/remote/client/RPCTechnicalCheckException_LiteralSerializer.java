/*
 * Converts RPCTechnicalCheckException to and from an element with a single unqualified message
 * child that holds an xsd:string. initialize fetches the string serializer that both directions
 * use, so it must run first. Reading builds the exception only once the message is known, because
 * the exception has no setter.
 */
package org.cyviro.dns.check.remote.client;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.DeserializationException;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;
import com.sun.xml.rpc.wsdl.document.schema.SchemaConstants;

import javax.xml.namespace.QName;

public class RPCTechnicalCheckException_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable {
    public RPCTechnicalCheckException_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public RPCTechnicalCheckException_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)
                registry.getSerializer("",
                        java.lang.String.class,
                        ns2_string_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        // Stays null until the message is read; every path that does not set it throws.
        RPCTechnicalCheckException instance = null;
        Object member = null;


        QName elementName;

        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_message_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_message_QNAME, reader,
                        context);
                // Steps past message so the end check below sees the wrapper's end tag.
                reader.nextElementContent();
                instance = new RPCTechnicalCheckException((java.lang.String) member);
            } else {
                // A first child other than message is rejected, naming the expected and the actual
                // element.
                throw new DeserializationException("literal.unexpectedElementName",
                        new Object[]{ns1_message_QNAME,
                                reader.getName()});
            }
        } else {
            // An empty wrapper lands here, since the reader then sits on an end tag rather than a
            // start tag.
            throw new DeserializationException("literal.expectedElementName",
                    reader.getName().toString());
        }
        // A second child after message fails this check, so exactly one message child is accepted.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
            throws Exception {
    }

    /**
     * Writes only getMessage; no stack trace or cause is carried, so a round trip yields an
     * exception with the same message only.
     */
    public void doSerialize(Object obj,
                            XMLWriter writer,
                            SOAPSerializationContext context)
            throws Exception {
        RPCTechnicalCheckException instance = (RPCTechnicalCheckException) obj;
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getMessage(),
                ns1_message_QNAME,
                null,
                writer,
                context);
    }

    /**
     * Unqualified element name, matching the empty namespace used for child elements by the other
     * serializers.
     */
    private static final QName ns1_message_QNAME = new QName("", "message");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
}
