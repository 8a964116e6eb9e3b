package common;

/**
 * Gives the signed-in account that a remote service is asked for.
 */
public final class AccountAccessor {
    public final String account;

    public AccountAccessor(String account) {
        this.account = account;
    }
}
