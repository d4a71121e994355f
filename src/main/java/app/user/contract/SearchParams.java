/*
 * Requests a hot search by keyword, or a paged comic search.
 */
package app.user.contract;

public interface SearchParams {
    void searchHot(String keyword);
    void searchComic(
            String keyword,
            int page,
            int pageSize);
}
