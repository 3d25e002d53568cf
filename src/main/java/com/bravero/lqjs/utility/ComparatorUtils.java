/*
 * Sorts an ad position list in place using the order AdPositionComparator defines.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.net.model.AdPosition;

import java.util.Collections;
import java.util.List;

public class ComparatorUtils {

    public static void sortAdPositions(List<AdPosition> adPositions){
        // 将数组排序
        Collections.sort(adPositions, new AdPositionComparator());
    }
}
