package in.velrito.javascript.searchfeature;

/**
 * A page that the search field can suggest; its title is what the suggestion shows.
 */
public class SearchItem {

    private final String title;
    private final String url;

    public SearchItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Wherever an item is rendered as text through toString, the title appears.
     */
    @Override
    public String toString() {
        return title;
    }
}
