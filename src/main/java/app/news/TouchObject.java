package app.news;

/** news.NewsServiceKickActy under the name the main activities' contract uses. */
public interface TouchObject extends news.NewsServiceKickActy {
}
