// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that knows where its content (e.g. its text) lies. The values are in the same
 * coordinates as the title's getLeft()/getTop(), i.e. its parent's. CommonNavigator puts them into
 * PositionData.mContent*; for other titles it uses the whole title bounds.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
