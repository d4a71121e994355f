/*
 * Submits feedback text with a contact string; nothing is returned.
 */
package app.user.contract;

public interface FeedbackViewModel {
    void feedback(String content,String contact);
}
