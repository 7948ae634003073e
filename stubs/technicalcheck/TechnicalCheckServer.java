/*
 * Stand-in for the remote TechnicalCheck SOAP service, which can't be had here. It answers
 * querySOA for real: it asks each name server for the zone's SOA record with dnsjava and returns
 * the replies, or a SOAP fault carrying RPCTechnicalCheckException.
 */
package technicalcheck;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;
import org.xbill.DNS.Type;

public class TechnicalCheckServer {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String WSDL = "http://www.cyviro.org/rzm/wsdl";
    private static final Duration TIMEOUT = Duration.ofSeconds(3);

    /** Thrown for a request that the service refuses; it becomes an RPCTechnicalCheckException fault. */
    static class CheckException extends Exception {
        CheckException(String message) {
            super(message);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("TechnicalCheck stand-in on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the service on 127.0.0.1 at the given port (0 for a free one). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", TechnicalCheckServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            body = "<ns0:querySOAResponse>" + querySOA(exchange) + "</ns0:querySOAResponse>";
        } catch (CheckException e) {
            status = 500;
            String message = escape(e.getMessage());
            body = "<env:Fault><faultcode>env:Server</faultcode><faultstring>" + message
                    + "</faultstring><detail><ns0:RPCTechnicalCheckException><message>" + message
                    + "</message></ns0:RPCTechnicalCheckException></detail></env:Fault>";
        } catch (Exception e) {
            status = 500;
            body = "<env:Fault><faultcode>env:Client</faultcode><faultstring>" + escape(String.valueOf(e))
                    + "</faultstring></env:Fault>";
        }
        byte[] reply = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><env:Envelope xmlns:env=\"" + ENV
                + "\" xmlns:ns0=\"" + WSDL + "\"><env:Body>" + body + "</env:Body></env:Envelope>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Reads the querySOA request and returns one result element per reply, in the order asked. */
    private static String querySOA(HttpExchange exchange) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element request = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                .getElementsByTagNameNS(WSDL, "querySOA").item(0);
        if (request == null) {
            throw new IllegalArgumentException("no querySOA in the request");
        }
        List<Element> nameServers = children(request, "arrayOfString_2");
        List<Element> addresses = children(request, "arrayOfarrayOfString_3");
        List<Element> domain = children(request, "String_1");
        String zone = domain.isEmpty() ? "" : domain.get(0).getTextContent().trim();
        if (zone.isEmpty()) {
            throw new CheckException("no domain given");
        }
        Name name;
        try {
            name = Name.fromString(zone, Name.root);
        } catch (IOException e) {
            throw new CheckException("invalid domain " + zone + ": " + e.getMessage());
        }
        if (nameServers.isEmpty()) {
            throw new CheckException("no name server given for " + zone);
        }
        int port = Integer.getInteger("dns.port", 53);
        StringBuilder results = new StringBuilder();
        for (int i = 0; i < nameServers.size(); i++) {
            String nameServer = nameServers.get(i).getTextContent().trim();
            List<String> hosts = new ArrayList<>();
            if (i < addresses.size()) {
                for (Element value : children(addresses.get(i), "value")) {
                    hosts.add(value.getTextContent().trim());
                }
            }
            if (hosts.isEmpty()) {
                hosts.add(nameServer);
            }
            for (String host : hosts) {
                Message query = Message.newQuery(Record.newRecord(name, Type.SOA, DClass.IN));
                Message reply;
                boolean udp = true;
                try {
                    SimpleResolver resolver = new SimpleResolver(host);
                    resolver.setPort(port);
                    resolver.setTimeout(TIMEOUT);
                    resolver.setIgnoreTruncation(true);
                    reply = resolver.send(query);
                    if (reply.getHeader().getFlag(Flags.TC)) {
                        resolver.setTCP(true);
                        reply = resolver.send(query);
                        udp = false;
                    }
                } catch (IOException e) {
                    throw new CheckException("name server " + nameServer + " (" + host + ") does not answer: " + e);
                }
                results.append("<result><message>").append(Base64.getEncoder().encodeToString(reply.toWire()))
                        .append("</message><nameServer>").append(escape(nameServer))
                        .append("</nameServer><udp>").append(udp).append("</udp></result>");
            }
        }
        return results.toString();
    }

    private static List<Element> children(Element parent, String localName) {
        List<Element> found = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && localName.equals(node.getLocalName())) {
                found.add((Element) node);
            }
        }
        return found;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
