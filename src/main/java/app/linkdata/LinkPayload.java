package app.linkdata;

/**
 * Raw data of a dynamic link: the deep link it carries and the time it was clicked (0 while
 * unknown).
 */
public class LinkPayload {
    private final String link;
    private long timestamp;

    public LinkPayload(String link, long timestamp) {
        this.link = link;
        this.timestamp = timestamp;
    }

    public String getLink() {
        return link;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
