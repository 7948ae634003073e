/*
 * Wraps the SOA array that querySOA returns; the stub unwraps it with getResult. A response
 * without result elements deserializes to an empty array rather than null.
 */
package org.cyviro.dns.check.remote.client;

public class QuerySOAResponse {
    protected org.cyviro.dns.check.remote.client.SOA[] result;

    public QuerySOAResponse() {
    }

    public QuerySOAResponse(org.cyviro.dns.check.remote.client.SOA[] result) {
        this.result = result;
    }

    public org.cyviro.dns.check.remote.client.SOA[] getResult() {
        return result;
    }

    public void setResult(org.cyviro.dns.check.remote.client.SOA[] result) {
        this.result = result;
    }
}
