/*
 * An immutable record of a snippet's title, description and page address; MyAdapter reads it to
 * fill a row and to open the page.
 */
package in.velrito.javascript;

/**
 * A code snippet on the Codes tab.
 */
public class Pojo {

    private final String title;
    private final String description;
    private final String url;

    public Pojo(String title, String description, String url) {
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
