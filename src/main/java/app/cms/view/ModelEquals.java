/*
 * Compares JSON-serializable models by the text of their serialized form, either one pair at a
 * time or list by list in order.
 */
package app.cms.view;

import com.dorsavex.mobile.app.client.util.JsonSerializable;

import java.util.List;

public class ModelEquals {
    public static boolean equalLists(List<? extends JsonSerializable> list1, List<? extends JsonSerializable> list2) {
        // A null list on either side counts as unequal, even when both are null.
        if (list1 == null || list2 == null) return false;
        if (list1 == list2) return true;

        if (list1.size() != list2.size()) return false;

        int size = list1.size();
        for (int i = 0; i < size; i++) {
            if (!equalItems(list1.get(i), list2.get(i))) return false;
        }

        return true;
    }

    public static boolean equalItems(JsonSerializable item1, JsonSerializable item2) {
        if (item1 == null || item2 == null) return false;
        if (item1 == item2) return true;

        try {
            // Equal means identical JSON strings; a serialization error counts as unequal.
            return item1.serialize().toString().equals(item2.serialize().toString());
        } catch (Exception e) {
            return false;
        }
    }
}
