/*
 * Holds the three request arguments of the querySOA remote call as a plain bean: one string, an
 * array of strings and an array of StringArray values. The stub fills it through the setters, and
 * QuerySOA_LiteralSerializer reads and writes it through the getters, one element per array entry.
 */
package org.cyviro.dns.check.remote.client;

public class QuerySOA {
    protected java.lang.String string_1;
    protected java.lang.String[] arrayOfString_2;
    /**
     * After deserialization this array never holds a null entry, because the serializer rejects
     * one.
     */
    protected StringArray[] arrayOfarrayOfString_3;

    public QuerySOA() {
    }

    public QuerySOA(java.lang.String string_1, java.lang.String[] arrayOfString_2,
                    StringArray[] arrayOfarrayOfString_3) {
        this.string_1 = string_1;
        this.arrayOfString_2 = arrayOfString_2;
        this.arrayOfarrayOfString_3 = arrayOfarrayOfString_3;
    }

    public java.lang.String getString_1() {
        return string_1;
    }

    public void setString_1(java.lang.String string_1) {
        this.string_1 = string_1;
    }

    public java.lang.String[] getArrayOfString_2() {
        return arrayOfString_2;
    }

    public void setArrayOfString_2(java.lang.String[] arrayOfString_2) {
        this.arrayOfString_2 = arrayOfString_2;
    }

    public StringArray[] getArrayOfarrayOfString_3() {
        return arrayOfarrayOfString_3;
    }

    public void setArrayOfarrayOfString_3(StringArray[] arrayOfarrayOfString_3) {
        this.arrayOfarrayOfString_3 = arrayOfarrayOfString_3;
    }
}
