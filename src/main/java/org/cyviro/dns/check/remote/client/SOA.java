/*
 * Plain bean holding raw message bytes, a name server and a UDP flag, read and filled by
 * SOA_LiteralSerializer through these accessors.
 */
package org.cyviro.dns.check.remote.client;

public class SOA {
    /**
     * The array is stored and returned by reference; neither the constructor, setter nor getter
     * copies it.
     */
    protected byte[] message;
    protected String nameServer;
    protected boolean udp;

    public SOA() {
    }

    public SOA(byte[] message, String nameServer, boolean udp) {
        this.message = message;
        this.nameServer = nameServer;
        this.udp = udp;
    }

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public String getNameServer() {
        return nameServer;
    }

    public void setNameServer(String nameServer) {
        this.nameServer = nameServer;
    }

    public boolean isUdp() {
        return udp;
    }

    public void setUdp(boolean udp) {
        this.udp = udp;
    }
}
