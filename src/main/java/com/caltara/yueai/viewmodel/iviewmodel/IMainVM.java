/*
 * Declares main-screen view model operations beyond BaseVM; initFragments needs the host's
 * FragmentManager and its savedInstanceState Bundle.
 */
package com.caltara.yueai.viewmodel.iviewmodel;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.caltara.base.base.BaseVM;

public interface IMainVM extends BaseVM {

    void getUserInfo();

    void giftList();

    void checkTab(int index);

    void getAndroidUpdate();

    void initFragments(FragmentManager fragmentManager, Bundle savedInstanceState);

    void getTexts();
}
