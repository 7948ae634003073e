package org.cyviro.dns.check.remote.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.sun.xml.rpc.encoding.DeserializationException;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.SOARecord;
import org.xbill.DNS.Section;

import technicalcheck.TechnicalCheckServer;

/** Calls querySOA through TechnicalCheck_Impl against the stand-in service and a name server of the test's own. */
class TechnicalCheckTest {
    private static final String WSDL = "http://www.cyviro.org/rzm/wsdl";
    private static final DatagramSocket[] nameServers = new DatagramSocket[2];
    private static HttpServer service;
    private static String endpoint;

    @BeforeAll
    static void start() throws Exception {
        // Two name servers on one port, at 127.0.0.1 and 127.0.0.2; the serial of each zone is its last octet.
        nameServers[0] = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        // The second socket reuses the first one's port because the service sends every query to a
        // single port, the one given in dns.port.
        nameServers[1] = new DatagramSocket(nameServers[0].getLocalPort(), InetAddress.getByName("127.0.0.2"));
        for (DatagramSocket nameServer : nameServers) {
            answer(nameServer, nameServer.getLocalAddress().getAddress()[3]);
        }
        // The service reads this property when it sends queries, with a default of 53, so it must
        // be set before any request reaches the service.
        System.setProperty("dns.port", String.valueOf(nameServers[0].getLocalPort()));
        service = TechnicalCheckServer.start(0);
        endpoint = "http://127.0.0.1:" + service.getAddress().getPort() + "/";
    }

    /**
     * Each thread answers every query with the asked name's SOA record, whatever name is asked.
     * The loop ends only when receive or send throws, as it does once stop() closes the socket.
     * Daemon threads do not keep the JVM running.
     */
    private static void answer(DatagramSocket nameServer, long serial) {
        Thread answers = new Thread(() -> {
            byte[] buffer = new byte[512];
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    nameServer.receive(packet);
                    Message query = new Message(packet.getData());
                    // The reply copies the query's ID so that the resolver in the service matches
                    // it to the query; the question is copied back on the next lines for the same
                    // reason.
                    Message reply = new Message(query.getHeader().getID());
                    reply.getHeader().setFlag(Flags.QR);
                    reply.addRecord(query.getQuestion(), Section.QUESTION);
                    Name zone = query.getQuestion().getName();
                    reply.addRecord(new SOARecord(zone, DClass.IN, 600, Name.fromString("ns1", zone),
                            Name.fromString("hostmaster", zone), serial, 1200, 180, 1209600, 600), Section.ANSWER);
                    byte[] wire = reply.toWire();
                    nameServer.send(new DatagramPacket(wire, wire.length, packet.getSocketAddress()));
                }
            } catch (Exception closed) {
            }
        });
        answers.setDaemon(true);
        answers.start();
    }

    @AfterAll
    static void stop() {
        service.stop(0);
        for (DatagramSocket nameServer : nameServers) {
            nameServer.close();
        }
    }

    /**
     * The port itself is changed and returned, so calls can be chained.
     */
    private static RPCTechnicalCheck at(RPCTechnicalCheck port, String address) {
        ((Stub) port)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, address);
        return port;
    }

    private static SOA[] ask(RPCTechnicalCheck port, String domain) throws Exception {
        return port.querySOA(domain, new String[] {"ns1.example.test"},
                new StringArray[] {new StringArray(new String[] {"127.0.0.1"})});
    }

    @Test
    void everyWayToThePortReachesTheService() throws Exception {
        TechnicalCheck_Impl service = new TechnicalCheck_Impl();
        QName portName = new QName(WSDL, "RPCTechnicalCheckPort");
        // The port is obtained through the typed getter, by interface, and by port name plus
        // interface; each route must reach the same endpoint.
        RPCTechnicalCheck[] ports = {
            service.getRPCTechnicalCheckPort(),
            (RPCTechnicalCheck) service.getPort(RPCTechnicalCheck.class),
            (RPCTechnicalCheck) service.getPort(portName, RPCTechnicalCheck.class),
        };
        for (RPCTechnicalCheck port : ports) {
            assertEquals(1, ask(at(port, endpoint), "example.test").length);
        }
        // The port name and the interface must both match.
        assertThrows(ServiceException.class, () -> service.getPort(new QName(WSDL, "Other"), RPCTechnicalCheck.class));
    }

    @Test
    void querySOAReturnsOneSOAPerAnswerInOrder() throws Exception {
        RPCTechnicalCheck port = at(new TechnicalCheck_Impl().getRPCTechnicalCheckPort(), endpoint);
        SOA[] answers = port.querySOA("example.test", new String[] {"ns1.example.test", "ns2.example.test"},
                new StringArray[] {new StringArray(new String[] {"127.0.0.1", "127.0.0.2"}),
                    new StringArray(new String[] {"127.0.0.1"})});
        assertEquals(3, answers.length);
        String[] names = new String[answers.length];
        long[] serials = new long[answers.length];
        for (int i = 0; i < answers.length; i++) {
            names[i] = answers[i].getNameServer();
            // These small replies fit in UDP, so the service never sets its TCP flag to false.
            assertTrue(answers[i].isUdp());
            SOARecord soa = (SOARecord) new Message(answers[i].getMessage()).getSection(Section.ANSWER).get(0);
            assertEquals(Name.fromString("example.test."), soa.getName());
            serials[i] = soa.getSerial();
        }
        assertArrayEquals(new long[] {1, 2, 1}, serials);
        assertArrayEquals(new String[] {"ns1.example.test", "ns1.example.test", "ns2.example.test"}, names);
    }

    @Test
    void serviceFaultArrivesAsRPCTechnicalCheckException() {
        RPCTechnicalCheck port = at(new TechnicalCheck_Impl().getRPCTechnicalCheckPort(), endpoint);
        // The empty label in "a..b" makes the domain unparsable. The service returns a fault whose
        // message quotes the domain, and the client must turn it into the declared exception.
        RPCTechnicalCheckException fault = assertThrows(RPCTechnicalCheckException.class, () -> ask(port, "a..b"));
        assertTrue(fault.getMessage().contains("a..b"), fault.getMessage());
    }

    @Test
    void endpointThatDoesNotAnswerGivesRemoteException() throws Exception {
        int closed;
        // The socket is closed again before use, so nothing listens on that port and the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        RPCTechnicalCheck port = at(new TechnicalCheck_Impl().getRPCTechnicalCheckPort(),
                "http://127.0.0.1:" + closed + "/");
        assertThrows(RemoteException.class, () -> ask(port, "example.test"));
    }

    @Test
    void replyIsReadByTheResponseRules() throws Exception {
        String[] reply = new String[1];
        // This server replies with whatever reply[0] holds, wrapped in querySOAResponse. The
        // one-element array lets the test change the body between calls from inside the lambda.
        HttpServer fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fixed.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = ("<env:Envelope xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:ns0=\""
                    + WSDL + "\"><env:Body><ns0:querySOAResponse>" + reply[0]
                    + "</ns0:querySOAResponse></env:Body></env:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        fixed.start();
        try {
            RPCTechnicalCheck port = at(new TechnicalCheck_Impl().getRPCTechnicalCheckPort(),
                    "http://127.0.0.1:" + fixed.getAddress().getPort() + "/");
            // An empty response element must give an empty array, not null or an error.
            reply[0] = "";
            assertEquals(0, ask(port, "example.test").length);
            for (String refused : new String[] {
                "<result><nameServer>ns1</nameServer><message>AAEC</message><udp>true</udp></result>",
                "<result><message>AAEC</message><nameServer>ns1</nameServer></result>"}) {
                reply[0] = refused;
                RemoteException e = assertThrows(RemoteException.class, () -> ask(port, "example.test"));
                assertTrue(e.detail instanceof DeserializationException, String.valueOf(e.detail));
            }
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave it
            // running.
            fixed.stop(0);
        }
    }
}
