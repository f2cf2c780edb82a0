package cafebabe;

/**
 * Answer of a request to the car's HiCar service: the reply object the request asked for
 * (CarReportResponse, CarAttributes, ...), or null.
 */
public interface HiCarResultListener {
    void onResult(Object result);
}
