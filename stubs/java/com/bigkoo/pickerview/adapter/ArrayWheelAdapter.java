// Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview.adapter.ArrayWheelAdapter),
// which no registry here serves: the items a WheelView shows, from a list (shown with toString()).
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : "";
    }
}
