package cafebabe;

import java.util.Comparator;

/**
 * Orders the continuous sign-in points rules by the streak day they are for, first day first.
 */
public class PointsRuleComparator implements Comparator<Object> {
    @Override
    public int compare(Object first, Object second) {
        int firstDay = first instanceof PointsRule ? ((PointsRule) first).continuousNum : 0;
        int secondDay = second instanceof PointsRule ? ((PointsRule) second).continuousNum : 0;
        return Integer.compare(firstDay, secondDay);
    }
}
