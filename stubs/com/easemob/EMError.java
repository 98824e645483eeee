// Stand-in for the Easemob chat SDK's EMError: the disconnection reasons a connection listener is told.
package com.easemob;

public class EMError {
    /** The account was removed on the server. */
    public static final int USER_REMOVED = -1023;
    /** The same account signed in on another device. */
    public static final int CONNECTION_CONFLICT = -1014;
}
