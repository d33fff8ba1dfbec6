/*
 * Keyword entry with a numeric type and a matchType that decides which field equality compares.
 */
package com.dorsavex.modules.search.model;

import com.milania.utils.StringUtils;

public class KeywordMatch {
    public int type;
    public String keyword;

    public int matchType = 0;

    /**
     * The comparison mode comes from the argument's matchType, not this object's: 0 compares
     * keywords and 1 compares types. A KeywordMatch argument with any other matchType, such as 2,
     * falls through to identity, so it equals only the same instance. An Integer is compared with
     * type, so a match whose type is 3 equals Integer 3; a String is compared with keyword.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof KeywordMatch) {
            KeywordMatch match = (KeywordMatch) obj;
            if (match.matchType == 0)
                return StringUtils.equal((Object) match.keyword, (Object) this.keyword);
            if (match.matchType == 1) {
                return StringUtils.equal(Integer.valueOf(match.type), Integer.valueOf(this.type));
            }
        }

        if (obj instanceof Integer) {
            return obj.equals(this.type);
        }

        if (obj instanceof String) {
            return obj.equals(this.keyword);
        }

        return super.equals(obj);
    }
}
