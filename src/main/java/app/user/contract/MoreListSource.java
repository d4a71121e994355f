/*
 * Requests a paged, sorted list selected by a type string.
 */
package app.user.contract;

public interface MoreListSource {

    void getMoreList(String type,
                       int page,
                       int pageSize,
                       int sort);

}
