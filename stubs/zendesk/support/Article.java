// Stand-in for zendesk.support.Article of the Zendesk SDK (not served by any registry): a help-centre
// article, read from the stand-in's seed (help_center.json).
package zendesk.support;

public class Article {

    private long id;
    private String title;
    private String body;

    long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
