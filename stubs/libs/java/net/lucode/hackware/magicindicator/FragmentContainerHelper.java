// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves here.
package net.lucode.hackware.magicindicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class FragmentContainerHelper {

    /**
     * The bounds of title {@code index}. An index outside the list gets bounds made up by moving
     * the nearest end title by its own width once per missing step, so an indicator can slide
     * before the first or past the last title.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) {
            return positionDataList.get(index);
        }
        PositionData edge;
        int steps;
        if (index < 0) {
            edge = positionDataList.get(0);
            steps = index;
        } else {
            edge = positionDataList.get(positionDataList.size() - 1);
            steps = index - (positionDataList.size() - 1);
        }
        int dx = steps * edge.width();
        PositionData result = new PositionData();
        result.mLeft = edge.mLeft + dx;
        result.mTop = edge.mTop;
        result.mRight = edge.mRight + dx;
        result.mBottom = edge.mBottom;
        result.mContentLeft = edge.mContentLeft + dx;
        result.mContentTop = edge.mContentTop;
        result.mContentRight = edge.mContentRight + dx;
        result.mContentBottom = edge.mContentBottom;
        return result;
    }
}
