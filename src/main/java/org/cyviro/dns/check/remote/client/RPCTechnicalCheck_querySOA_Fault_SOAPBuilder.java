/*
 * Builds a SOAPFaultInfo whose detail is the deserialized RPCTechnicalCheckException: setMember
 * records the member, and initialize copies it into the fault once completion allows.
 */
package org.cyviro.dns.check.remote.client;

import com.sun.xml.rpc.encoding.SOAPInstanceBuilder;
import com.sun.xml.rpc.soap.message.SOAPFaultInfo;

public final class RPCTechnicalCheck_querySOA_Fault_SOAPBuilder
        implements SOAPInstanceBuilder {
    public RPCTechnicalCheck_querySOA_Fault_SOAPBuilder() {
    }

    public void construct() {
    }

    public void setMember(int index, Object value) {
        _index = index;
        _memberValue = value;
    }

    /**
     * Every member both gates initialization and requires completion, so the framework defers
     * initialize until the member value is fully built.
     */
    public int memberGateType(int index) {
        return GATES_INITIALIZATION | REQUIRES_COMPLETION;
    }

    /**
     * setInstance must come first, since _instance starts null; an index other than 0, including
     * the initial -1, changes nothing.
     */
    public void initialize() {
        switch (_index) {
            case org_cyviro_dns_check_remote_client_RPCTechnicalCheckException_INDEX:
                _instance.setDetail(_memberValue);
                break;
        }
    }

    public void setInstance(Object instance) {
        _instance = (SOAPFaultInfo)
                instance;
    }

    public Object getInstance() {
        return _instance;
    }

    private SOAPFaultInfo _instance = null;
    private Object _memberValue;
    private int _index = -1;
    private static final int org_cyviro_dns_check_remote_client_RPCTechnicalCheckException_INDEX = 0;
}
