package cafebabe;

/**
 * One rule of the continuous sign-in points: the points given on a day of the streak.
 */
public class PointsRule {
    public int continuousNum;

    public int points;

    public int getContinuousNum() {
        return continuousNum;
    }

    public void setContinuousNum(int continuousNum) {
        this.continuousNum = continuousNum;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
