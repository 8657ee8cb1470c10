package app.service;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Values read from a parcel by case 18 of TypedParcelCreator, in its constructor order.
 */
public final class AccountRequestParcel {
    public final int firstInt;
    public final Account account;
    public final int secondInt;
    public final GoogleSignInAccount signInAccount;

    /**
     * Keep this parameter order because case 18 passes values in it. The two ints would swap
     * without a compile error.
     */
    public AccountRequestParcel(int firstInt, Account account, int secondInt, GoogleSignInAccount signInAccount) {
        this.firstInt = firstInt;
        this.account = account;
        this.secondInt = secondInt;
        this.signInAccount = signInAccount;
    }
}
