/*
 * Declares the one conversion every dictionary row type offers: build a Dict from its own fields.
 */
package com.cyvofen.dict.model.db.dictionary;

import com.cyvofen.dict.model.Dict;

public interface DictConvertible {
    Dict toDict();
}
