package org.cyviro.dns.check.remote.client;

/**
 * The addresses of one name server, passed to querySOA as one element of arrayOfarrayOfString_3.
 * StringArray_LiteralSerializer writes each entry as a "value" element.
 */
public class StringArray {
    protected java.lang.String[] value;

    public StringArray() {
    }

    public StringArray(java.lang.String[] value) {
        this.value = value;
    }

    public java.lang.String[] getValue() {
        return value;
    }

    public void setValue(java.lang.String[] value) {
        this.value = value;
    }
}
