// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Bounds of one title in the navigator, in pixels: the whole title view and its content (which
 * CommonNavigator gives as the whole title too).
 */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    /**
     * Unlike MagicIndicator, this stub lacks height, verticalCenter and the content-size helpers.
     */
    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
