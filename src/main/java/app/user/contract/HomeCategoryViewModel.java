/*
 * Requests the categories or one category's filtered, paged listing.
 */
package app.user.contract;

public interface HomeCategoryViewModel {
    void getCategory();

    void getCategoryDetails( int categoryId ,int page, int pageSize, int sort,int isVipFree,int freeType);
}
