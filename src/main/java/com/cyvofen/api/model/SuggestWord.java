/*
 * Adds only the tag field to the fields inherited from WordRecord.
 */
package com.cyvofen.api.model;

/**
 * A word the server offers in place of a query it has no word for, with a tag saying why.
 */
public class SuggestWord extends WordRecord {
    public String tag;
}
