// Stand-in for the expandtab library's list entry: a key with its shown value (Gson field names
// key and value).
package com.warmtel.expandtab;

public class KeyValueBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
