/*
 * Builds the type-mapping registry used by the client service. It starts from the standard
 * registry and adds literal serializers for byte[] as base64Binary and for SOA, StringArray,
 * QuerySOAResponse, RPCTechnicalCheckException and QuerySOA under their schema type names. All are
 * added to one type mapping, fetched with the same encoding key that the serializers' initialize
 * methods use for their lookups. Each serializer instance is registered once and serves both
 * directions.
 */
package org.cyviro.dns.check.remote.client;

public class TechnicalCheck_SerializerRegistry implements com.sun.xml.rpc.encoding.SerializerConstants {

    public javax.xml.rpc.encoding.TypeMappingRegistry getRegistry() {
        javax.xml.rpc.encoding.TypeMappingRegistry registry =
            com.sun.xml.rpc.client.BasicService.
                createStandardTypeMappingRegistry();
        // The results of these two calls are discarded; only the mapping held in tm below is
        // changed.
        registry.getTypeMapping("http://www.w3.org/2002/06/soap-encoding");
        registry.getTypeMapping("http://schemas.xmlsoap.org/soap/encoding/");
        javax.xml.rpc.encoding.TypeMapping tm =
            registry.getTypeMapping("");

        // byte[] is registered explicitly so that SOA_LiteralSerializer's lookup of byte[] with
        // the base64Binary type finds this encoder.
        com.sun.xml.rpc.encoding.literal.LiteralSimpleTypeSerializer literal_base64Binary_Serializer =
            new com.sun.xml.rpc.encoding.literal.LiteralSimpleTypeSerializer(
                com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BASE64_BINARY,
                "",
                com.sun.xml.rpc.encoding.simpletype.XSDBase64BinaryEncoder.getInstance());
        registerSerializer(
            tm,
            byte[].class,
            com.sun.xml.rpc.wsdl.document.schema.SchemaConstants.QNAME_TYPE_BASE64_BINARY,
            literal_base64Binary_Serializer);

        // SOA, QuerySOAResponse, RPCTechnicalCheckException and QuerySOA share one namespace.
        javax.xml.namespace.QName literal_SOA_QNAME = new javax.xml.namespace.QName("http://www.cyviro.org/rzm/wsdl", "SOA");
        SOA_LiteralSerializer literal_SOA_Serializer =
            new org.cyviro.dns.check.remote.client.SOA_LiteralSerializer(
                literal_SOA_QNAME,
                "",
                false);
        registerSerializer(
            tm,
            org.cyviro.dns.check.remote.client.SOA.class,
            literal_SOA_QNAME,
            literal_SOA_Serializer);

        // StringArray is the one type here whose schema name is in a separate namespace.
        javax.xml.namespace.QName literal_STRINGARRAY_QNAME = new javax.xml.namespace.QName("http://www.cyviro.org/rzm/wsdl/arrays/java/lang", "StringArray");
        StringArray_LiteralSerializer literal_STRINGARRAY_Serializer =
            new StringArray_LiteralSerializer(
                literal_STRINGARRAY_QNAME,
                "",
                false);
        registerSerializer(
            tm,
            org.cyviro.dns.check.remote.client.StringArray.class,
            literal_STRINGARRAY_QNAME,
            literal_STRINGARRAY_Serializer);

        javax.xml.namespace.QName literal_QUERYSOARESPONSE_QNAME = new javax.xml.namespace.QName("http://www.cyviro.org/rzm/wsdl", "querySOAResponse");
        QuerySOAResponse_LiteralSerializer literal_QUERYSOARESPONSE_Serializer =
            new QuerySOAResponse_LiteralSerializer(
                literal_QUERYSOARESPONSE_QNAME,
                "",
                false);
        registerSerializer(
            tm,
            org.cyviro.dns.check.remote.client.QuerySOAResponse.class,
            literal_QUERYSOARESPONSE_QNAME,
            literal_QUERYSOARESPONSE_Serializer);

        // The fault serializer looks the exception serializer up under this same class and type
        // name.
        javax.xml.namespace.QName literal_RPCTECHNICALCHECKEXCEPTION_QNAME = new javax.xml.namespace.QName("http://www.cyviro.org/rzm/wsdl", "RPCTechnicalCheckException");
        RPCTechnicalCheckException_LiteralSerializer literal_RPCTECHNICALCHECKEXCEPTION_Serializer =
            new org.cyviro.dns.check.remote.client.RPCTechnicalCheckException_LiteralSerializer(
                literal_RPCTECHNICALCHECKEXCEPTION_QNAME,
                "",
                false);
        registerSerializer(
            tm,
            org.cyviro.dns.check.remote.client.RPCTechnicalCheckException.class,
            literal_RPCTECHNICALCHECKEXCEPTION_QNAME,
            literal_RPCTECHNICALCHECKEXCEPTION_Serializer);

        javax.xml.namespace.QName literal_QUERYSOA_QNAME = new javax.xml.namespace.QName("http://www.cyviro.org/rzm/wsdl", "querySOA");
        QuerySOA_LiteralSerializer literal_QUERYSOA_Serializer =
            new org.cyviro.dns.check.remote.client.QuerySOA_LiteralSerializer(
                literal_QUERYSOA_QNAME,
                "",
                false);
        registerSerializer(
            tm,
            org.cyviro.dns.check.remote.client.QuerySOA.class,
            literal_QUERYSOA_QNAME,
            literal_QUERYSOA_Serializer);

        // The standard registry is returned with the custom entries added to its literal mapping.
        return registry;
    }

    /**
     * Registers one instance as both serializer and deserializer through singleton factories, so
     * every lookup shares the same object; the cast requires each serializer passed in to also
     * implement Deserializer.
     */
    private static void registerSerializer(
        javax.xml.rpc.encoding.TypeMapping tm,
        java.lang.Class javaType,
        javax.xml.namespace.QName xmlType,
        javax.xml.rpc.encoding.Serializer serializer)
    {
        tm.register(
            javaType,
            xmlType,
            new com.sun.xml.rpc.encoding.SingletonSerializerFactory(serializer),
            new com.sun.xml.rpc.encoding.SingletonDeserializerFactory((javax.xml.rpc.encoding.Deserializer) serializer));
    }
}
