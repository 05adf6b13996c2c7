package clean;

/**
 * Posted by the file cleaner when the user confirms deleting the selection of page {@code page}.
 */
public class DeleteEvent {
    public boolean showAd;
    public String key;
    public int page;
    public String title;
    public int fromSource;
}
