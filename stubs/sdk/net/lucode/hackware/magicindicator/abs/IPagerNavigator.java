// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written here: the served build is for the old support library.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
