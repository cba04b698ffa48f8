// Stand-in for zendesk.support.Category of the Zendesk SDK (not served by any registry): a named
// section of the help centre and its articles, read from the stand-in's seed (help_center.json).
package zendesk.support;

import java.util.List;

public class Category {

    private String name;
    private List<Article> articles;

    public String getName() {
        return name;
    }

    List<Article> getArticles() {
        return articles;
    }
}
