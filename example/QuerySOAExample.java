/*
 * Splits each name server argument into a name and its address list, points a generated
 * TechnicalCheck port at the endpoint and calls querySOA once. For each SOA it gets back, it
 * decodes the DNS reply and prints the name server, the transport, and either the SOA record or
 * the reply's rcode.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cyviro.dns.check.remote.client.RPCTechnicalCheck;
import org.cyviro.dns.check.remote.client.RPCTechnicalCheckException;
import org.cyviro.dns.check.remote.client.SOA;
import org.cyviro.dns.check.remote.client.StringArray;
import org.cyviro.dns.check.remote.client.TechnicalCheck_Impl;
import org.xbill.DNS.Message;
import org.xbill.DNS.Rcode;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;
import org.xbill.DNS.Type;

/**
 * Asks a TechnicalCheck service for a zone's SOA record from each of its name servers.
 * Arguments: endpoint URL, domain, then name servers as name=address[,address...].
 */
public class QuerySOAExample {
    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: QuerySOAExample endpoint domain name=address[,address...]...");
            System.exit(2);
        }
        List<String> names = new ArrayList<>();
        List<StringArray> addresses = new ArrayList<>();
        for (String arg : Arrays.copyOfRange(args, 2, args.length)) {
            String[] parts = arg.split("=", 2);
            names.add(parts[0]);
            addresses.add(new StringArray(parts.length > 1 ? parts[1].split(",") : new String[0]));
        }

        // The generated port's endpoint is replaced with args[0] through the javax.xml.rpc.Stub
        // property on the next line.
        RPCTechnicalCheck port = new TechnicalCheck_Impl().getRPCTechnicalCheckPort();
        ((javax.xml.rpc.Stub) port)._setProperty(javax.xml.rpc.Stub.ENDPOINT_ADDRESS_PROPERTY, args[0]);
        SOA[] answers;
        try {
            answers = port.querySOA(args[1], names.toArray(new String[0]), addresses.toArray(new StringArray[0]));
        } catch (RPCTechnicalCheckException e) {
            System.out.println("TechnicalCheck refused: " + e.getMessage());
            System.exit(1);
            // Without this return, the compiler would not see answers as definitely assigned after
            // the catch.
            return;
        }
        for (SOA soa : answers) {
            Message reply = new Message(soa.getMessage());
            // The rcode name is kept only when the answer section has no SOA record; if there are
            // several, the last one is printed.
            String answer = Rcode.string(reply.getRcode());
            for (Record record : reply.getSection(Section.ANSWER)) {
                if (record.getType() == Type.SOA) {
                    answer = record.toString();
                }
            }
            System.out.println(soa.getNameServer() + " " + (soa.isUdp() ? "UDP" : "TCP") + " " + answer);
        }
    }
}
