/*
 * Converts a querySOAResponse body element to and from a QuerySOAResponse, reading or writing each
 * SOA as a repeated unqualified result child. Each SOA goes through a serializer looked up from
 * the type mapping registry. initialize must run before either direction, since it fills the only
 * instance field that both use.
 */
package org.cyviro.dns.check.remote.client;

import com.sun.xml.rpc.encoding.CombinedSerializer;
import com.sun.xml.rpc.encoding.Initializable;
import com.sun.xml.rpc.encoding.InternalTypeMappingRegistry;
import com.sun.xml.rpc.encoding.SOAPDeserializationContext;
import com.sun.xml.rpc.encoding.SOAPSerializationContext;
import com.sun.xml.rpc.encoding.literal.LiteralObjectSerializerBase;
import com.sun.xml.rpc.streaming.XMLReader;
import com.sun.xml.rpc.streaming.XMLReaderUtil;
import com.sun.xml.rpc.streaming.XMLWriter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class QuerySOAResponse_LiteralSerializer
        extends LiteralObjectSerializerBase
        implements Initializable {
    public QuerySOAResponse_LiteralSerializer(QName type, String encodingStyle) {
        this(type, encodingStyle, false);
    }

    public QuerySOAResponse_LiteralSerializer(QName type, String encodingStyle, boolean encodeType) {
        super(type, true, encodingStyle, encodeType);
    }

    /**
     * Must run before doDeserialize or doSerialize, which use this field without a check.
     */
    public void initialize(InternalTypeMappingRegistry registry)
            throws Exception {
        ns4_mySOA_LiteralSerializer = (CombinedSerializer)
                registry.getSerializer("", SOA.class, ns4_SOA_TYPE_QNAME);
    }

    public Object doDeserialize(XMLReader reader,
                                SOAPDeserializationContext context)
            throws Exception {
        QuerySOAResponse instance = new QuerySOAResponse();
        Object member = null;


        QName elementName;

        // Moves from the wrapper start tag to its first child, or to the wrapper's end tag when it
        // has none.
        reader.nextElementContent();
        elementName = reader.getName();
        if (reader.getState() == XMLReader.START && elementName.equals(ns1_result_QNAME)) {
            {
                List values = new ArrayList();
                // Collects consecutive result elements: each deserialize call consumes one element
                // and nextElementContent moves to the next sibling, so three result children give
                // an array of length three.
                for (;;) {
                    elementName = reader.getName();
                    if (!(reader.getState() == XMLReader.START
                            && elementName.equals(ns1_result_QNAME))) {
                        break;
                    }
                    member = ns4_mySOA_LiteralSerializer.deserialize(ns1_result_QNAME, reader, context);
                    values.add(member);
                    reader.nextElementContent();
                }
                instance.setResult((SOA[])
                        values.toArray(
                                new SOA[values.size()]));
            }
        } else {
            // No leading result element yields an empty array, never null.
            instance.setResult(new SOA[0]);
        }
        // The reader must now be on the wrapper's end tag, so any leftover element is rejected
        // here.
        XMLReaderUtil.verifyReaderState(reader, XMLReader.END);
        return instance;
    }

    public void doSerializeAttributes(Object obj,
                                      XMLWriter writer,
                                      SOAPSerializationContext context)
            throws Exception {
    }

    public void doSerialize(Object obj,
                            XMLWriter writer,
                            SOAPSerializationContext context)
            throws Exception {
        QuerySOAResponse instance = (QuerySOAResponse) obj;
        int i = 0;
        // A null result writes no children, so it reads back as an empty array.
        if (instance.getResult() != null) {
            for (i = 0; i < instance.getResult().length; ++i) {
                ns4_mySOA_LiteralSerializer.serialize(instance.getResult()[i],
                        ns1_result_QNAME,
                        null,
                        writer,
                        context);
            }
        }
    }

    private static final QName ns1_result_QNAME = new QName("", "result");
    private static final QName ns4_SOA_TYPE_QNAME = new QName("http://www.cyviro.org/rzm/wsdl", "SOA");
    private CombinedSerializer ns4_mySOA_LiteralSerializer;
}
