/*
 * Converts the querySOA request element to and from a QuerySOA in a fixed child order: one
 * required String_1, then zero or more arrayOfString_2 strings, then zero or more
 * arrayOfarrayOfString_3 StringArray values, all unqualified. Strings go through the registry's
 * xsd:string serializer and StringArray values through a StringArray serializer, both fetched in
 * initialize, which must run first. Repeated siblings are gathered into lists and turned into
 * arrays, and an absent group becomes an empty array.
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

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class QuerySOA_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable {
    public QuerySOA_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public QuerySOA_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Fills both serializer fields that doDeserialize and doSerialize use; the string serializer
     * serves String_1 and every arrayOfString_2 item.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        ns2_myns2_string__java_lang_String_String_Serializer = (CombinedSerializer)
                registry.getSerializer("",
                        java.lang.String.class,
                        ns2_string_TYPE_QNAME);
        ns3_myStringArray_LiteralSerializer = (CombinedSerializer)
                registry.getSerializer("", StringArray.class, ns3_StringArray_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        QuerySOA instance = new QuerySOA();
        Object member = null;


        QName elementName;

        reader.nextElementContent();
        elementName = reader.getName();
        // The first child must be a start tag named String_1; anything else, including an empty
        // wrapper, ends in a DeserializationException.
        if (reader.getState() == XMLReader.START) {
            if (elementName.equals(ns1_String_1_QNAME)) {
                member = ns2_myns2_string__java_lang_String_String_Serializer.deserialize(ns1_String_1_QNAME, reader,
                        context);
                instance.setString_1((java.lang.String) member);
                // Advances past String_1 so the array checks below see the next sibling.
                reader.nextElementContent();
                elementName = reader.getName();
                if (reader.getState() == XMLReader.START
                        && elementName.equals(ns1_arrayOfString_2_QNAME)) {
                    {
                        List values = new ArrayList();
                        // Loops while the current element is arrayOfString_2; after the last one
                        // the reader already rests on the following sibling, which is why the next
                        // check only rereads the name without advancing. Example: String_1, two
                        // arrayOfString_2 and one arrayOfarrayOfString_3 give arrays of length 2
                        // and 1.
                        for (;;) {
                            elementName = reader.getName();
                            if (!(reader.getState() == XMLReader.START
                                    && elementName.equals(ns1_arrayOfString_2_QNAME))) {
                                break;
                            }
                            member = ns2_myns2_string__java_lang_String_String_Serializer
                                    .deserialize(ns1_arrayOfString_2_QNAME, reader, context);
                            // Unlike the StringArray loop below, this loop keeps a null string
                            // item in the array.
                            values.add(member);
                            reader.nextElementContent();
                        }
                        instance.setArrayOfString_2(
                                (java.lang.String[]) values.toArray(new java.lang.String[values.size()]));
                    }
                } else {
                    instance.setArrayOfString_2(new java.lang.String[0]);
                }
                // If arrayOfString_2 was absent, this still names the element after String_1, so a
                // request may skip straight to arrayOfarrayOfString_3.
                elementName = reader.getName();
                if (reader.getState() == XMLReader.START
                        && elementName.equals(ns1_arrayOfarrayOfString_3_QNAME)) {
                    {
                        List values = new ArrayList();
                        for (;;) {
                            elementName = reader.getName();
                            if (!(reader.getState() == XMLReader.START
                                    && elementName.equals(ns1_arrayOfarrayOfString_3_QNAME))) {
                                break;
                            }
                            member = ns3_myStringArray_LiteralSerializer.deserialize(ns1_arrayOfarrayOfString_3_QNAME
                                    , reader,
                                    context);
                            // A null StringArray is not allowed and aborts the whole request.
                            if (member != null) {
                                values.add(member);
                            } else {
                                throw new DeserializationException("literal.unexpectedNull");
                            }
                            reader.nextElementContent();
                        }
                        instance.setArrayOfarrayOfString_3(
                                (StringArray[]) values.toArray(
                                        new StringArray[values.size()]));
                    }
                } else {
                    instance.setArrayOfarrayOfString_3(new StringArray[0]);
                }
            } else {
                // A first child is present but is not String_1; the message arguments carry the
                // expected and the actual name.
                throw new DeserializationException("literal.unexpectedElementName",
                        new Object[]{ns1_String_1_QNAME,
                                reader.getName()});
            }
        } else {
            // The first position is not a start tag, for example when it is the wrapper's end tag.
            throw new DeserializationException("literal.expectedElementName",
                    reader.getName().toString());
        }
        // Any child left after the two groups, such as a second String_1 or an arrayOfString_2
        // after arrayOfarrayOfString_3, leaves the reader off the end tag and is rejected.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
            throws Exception {
    }

    /**
     * Writes the children in the same order doDeserialize expects; changing the order breaks
     * reading them back.
     */
    public void doSerialize(Object obj,
                            XMLWriter writer,
                            SOAPSerializationContext context)
            throws Exception {
        QuerySOA instance = (QuerySOA) obj;
        int i = 0;
        // String_1 is passed to the serializer unconditionally, whereas the null arrays below
        // write nothing and read back as empty arrays, not null.
        ns2_myns2_string__java_lang_String_String_Serializer.serialize(instance.getString_1(),
                ns1_String_1_QNAME,
                null,
                writer,
                context);
        if (instance.getArrayOfString_2() != null) {
            for (i = 0; i < instance.getArrayOfString_2().length; ++i) {
                ns2_myns2_string__java_lang_String_String_Serializer
                        .serialize(instance.getArrayOfString_2()[i], ns1_arrayOfString_2_QNAME, null, writer,
                                context);
            }
        }
        if (instance.getArrayOfarrayOfString_3() != null) {
            // Each StringArray becomes its own arrayOfarrayOfString_3 element, so an array of
            // three writes three siblings with no wrapper.
            for (i = 0; i < instance.getArrayOfarrayOfString_3().length; ++i) {
                ns3_myStringArray_LiteralSerializer.serialize(instance.getArrayOfarrayOfString_3()[i],
                        ns1_arrayOfarrayOfString_3_QNAME,
                        null,
                        writer,
                        context);
            }
        }
    }

    private static final QName ns1_String_1_QNAME = new QName("", "String_1");
    private static final QName ns2_string_TYPE_QNAME = SchemaConstants.QNAME_TYPE_STRING;
    private CombinedSerializer ns2_myns2_string__java_lang_String_String_Serializer;
    private static final QName ns1_arrayOfString_2_QNAME = new QName("", "arrayOfString_2");
    private static final QName ns1_arrayOfarrayOfString_3_QNAME = new QName("", "arrayOfarrayOfString_3");
    /**
     * Type name under which the StringArray serializer must be registered.
     */
    private static final QName ns3_StringArray_TYPE_QNAME = new QName("http://www.cyviro.org/rzm/wsdl/arrays/java/lang", "StringArray");
    private CombinedSerializer ns3_myStringArray_LiteralSerializer;
}
