/*
 * Checked service exception carrying one message string, which
 * RPCTechnicalCheckException_LiteralSerializer reads from and writes to a message element.
 */
package org.cyviro.dns.check.remote.client;

public class RPCTechnicalCheckException extends java.lang.Exception {
    public RPCTechnicalCheckException(String message) {
        super(message);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    private String message;
}
