package cafebabe;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Usage events of the FAQ pages, cached for the event upload. A page is 1 (FAQ home), 2 (category
 * or product) or 3 (knowledge detail); the code is an event id, a category, a product or a
 * knowledge id; the index tells the action on it. Page exits, stays and feedback clicks use their
 * own event names ("exit", "stay", "feedback").
 */
public class FaqStatistics {
    private static final FaqStatistics INSTANCE = new FaqStatistics();

    public int source;

    public String eventId;

    private int index;

    private int entrance;

    private int stayType;

    private int pageFlag;

    public static FaqStatistics getInstance() {
        return INSTANCE;
    }

    /**
     * The page the FAQ was entered from, kept until that page clears it.
     */
    public void setEntrance(int page) {
        entrance = page;
    }

    public void clearEntrance(int page) {
        if (entrance == page) {
            entrance = 0;
        }
    }

    public void setPageFlag(int flag) {
        pageFlag = flag;
    }

    /**
     * How the page is left (reported with the next stay event).
     */
    public void markStayType(int type) {
        stayType = type;
    }

    public void reportStayType(int page) {
        reportEvent("stay", page, stayType);
        stayType = 0;
    }

    public void reportPageExit(int page) {
        reportEvent("exit", page, 0);
    }

    public void reportFeedbackClick(int page) {
        reportEvent("feedback", page, 0);
    }

    public void reportClick(String code, int page, int index) {
        reportEvent(code, page, index);
    }

    public void recordEvent(String code, int page, int index) {
        reportEvent(code, page, index);
    }

    public void reportEvent(String code, int page, int index) {
        eventId = code;
        source = page;
        this.index = index;
        DeviceCacheManager2.reportEvent(buildEvent());
        reset();
    }

    /**
     * The current event with the entrance and page flag.
     */
    public Map<String, Object> buildEvent() {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("eventId", eventId);
        event.put("source", source);
        event.put("index", index);
        event.put("entrance", entrance);
        event.put("pageFlag", pageFlag);
        event.put("time", System.currentTimeMillis());
        return event;
    }

    public void reset() {
        eventId = null;
        source = 0;
        index = 0;
    }
}
