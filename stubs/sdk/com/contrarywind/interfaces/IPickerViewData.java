// Stand-in for Android-PickerView's wheel item text (com.contrarywind.interfaces), written here: the served build needs the old support library.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
