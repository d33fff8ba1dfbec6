// Stands in for the Tencent IM SDK's TIMMessage (com.tencent.imsdk; its native core can't load on a desktop JVM): a message of elements.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int index) {
        return elements.get(index);
    }

    @Override
    public String toString() {
        return "TIMMessage" + elements;
    }
}
