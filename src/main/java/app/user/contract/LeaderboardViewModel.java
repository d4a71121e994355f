/*
 * Requests the leaderboard overview, or one board chosen by a string.
 */
package app.user.contract;

public interface LeaderboardViewModel {
    void getLeaderboardList();
    void getLeaderboardDetail(String sex);
}
