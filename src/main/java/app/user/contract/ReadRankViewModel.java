/*
 * Void request that loads the reading rank, with no arguments.
 */
package app.user.contract;

public interface ReadRankViewModel {
    void getReadRank();
}
