// Stand-in for the MagicIndicator library (not served here): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the selected title.
 */
public interface IPagerIndicator {
    /**
     * The titles' bounds, left to right, in the navigator's coordinates.
     */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageSelected(int position);
}
