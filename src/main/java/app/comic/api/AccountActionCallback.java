/*
 * Listener for a user id with a name, a user id alone, or an argument-free clear notification.
 */
package app.comic.api;

public interface AccountActionCallback {

    void onCredentialsSet(String userId, String userName);

    void onAccountRemoved(String userId);

    void onCleared();
}
