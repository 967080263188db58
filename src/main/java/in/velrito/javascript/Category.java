package in.velrito.javascript;

import java.util.Map;

/**
 * A group of lessons on the Concepts tab: the Map holds each lesson's title and page.
 */
public class Category {

    private final String name;
    private final String description;
    private final int icon;
    /**
     * Each key is the lesson's title, shown as a row, and each value is the page it opens. Rows
     * follow this Map's iteration order.
     */
    private final Map<String, String> lessons;

    public Category(String name, String description, int icon, Map<String, String> lessons) {
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.lessons = lessons;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public Map<String, String> getLessons() {
        return lessons;
    }
}
