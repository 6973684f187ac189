/*
 * A plain key-value row of the kvdict table; KVDao fills it through the two-argument constructor
 * when reading and uses the getters when binding statements.
 */
package com.cyvofen.dict.model.db.base;

public class KeyValue {
    public String key;
    public String value;

    public KeyValue() {}

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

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
